/*
 * Binds a Header model and two typefaces to a header layout: the header text goes into nameText,
 * and the typefaces go to nameText, descriptionText and nextBtn. Each setter stores its value,
 * marks a bit in mDirtyFlags, notifies observers and schedules a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views whose mask matches. invalidateAll()
 * sets bit 8, which is part of every mask, so the constructor's call yields one complete first
 * bind. The views listed in VIEW_IDS receive no values in this class.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.telrolin.model.Header;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeaderBinding2 extends HeaderBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 1 = setTypefaceRegular, 2 = header, 4 = setTypefaceBold, 8 = full refresh from invalidateAll().
     */
    public long mDirtyFlags = -1L;

    static {
        // These views are found by id and fill slots 4 to 7 of an eight-slot bindings array; slots
        // 0 to 3 hold the bound views.
        VIEW_IDS.put(R.id.layout_as_needed_title, 4);
        VIEW_IDS.put(R.id.backNavigation, 5);
        VIEW_IDS.put(R.id.sign_in, 6);
        VIEW_IDS.put(R.id.close, 7);
    }

    public HeaderBinding2(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, VIEW_IDS));
    }

    private HeaderBinding2(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[7], (Button) bindings[3], (View) bindings[6]);
        // Views that are not handed to the base class are still type-checked.
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nextBtn.setTag(null);
        // Registers this binding on the root view under the dataBinding tag id so library lookups
        // can find it from the view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops any pending bits, which loses nothing because bit 8 is part of
            // every mask tested in executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 42, 21 and 39 each reach one setter and return true; any other id returns false, and
        // a value of the wrong type throws at the cast.
        if (42 == variableId) {
            setTypefaceRegular((Typeface) variable);
            return true;
        } else if (21 == variableId) {
            setHeader((Header) variable);
            return true;
        } else if (39 != variableId) {
            return false;
        } else {
            setTypefaceBold((Typeface) variable);
            return true;
        }
    }

    @Override
    public final void setHeader(Header header) {
        this.mHeader = header;
        synchronized (this) {
            // Bit 2 drives the nameText text update through mask 10.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setTypefaceBold(Typeface boldTypeface) {
        this.mRegularTypeface = boldTypeface;
        synchronized (this) {
            // Bit 4 drives the nameText typeface through mask 12.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setTypefaceRegular(Typeface regularTypeface) {
        this.mBoldTypeface = regularTypeface;
        synchronized (this) {
            // Bit 1 drives the descriptionText and nextBtn typefaces through mask 9.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits and requests another pass instead of being lost.
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface boldTypeface = this.mBoldTypeface;
        Header header = this.mHeader;
        Typeface regularTypeface = this.mRegularTypeface;
        boolean boldTypefaceChanged = (flag & 9) != 0;
        boolean headerChanged = (flag & 10) != 0;
        // getHeader() is called only when the header bit or bit 8 is set, and a null header clears
        // nameText's text.
        String title = headerChanged && header != null ? header.getHeader() : null;
        if (headerChanged) {
            TextViewBindingAdapter.setText(this.nameText, title);
        }
        // Example: after only setTypefaceBold, flag is 4, so 4 & 12 is nonzero while 4 & 9 and 4 &
        // 10 are zero, and only nameText's typeface changes.
        if ((flag & 12) != 0) {
            this.nameText.setTypeface(regularTypeface);
        }
        if (boldTypefaceChanged) {
            this.descriptionText.setTypeface(boldTypeface);
            this.nextBtn.setTypeface(boldTypeface);
        }
    }
}
