/*
 * Concrete binding that applies three typefaces to a title, a subtitle and an action button. Each
 * setter stores its typeface, ORs in its own dirty bit under the lock, notifies the property id
 * and requests a rebind. executeBindings then takes and clears the bits and sets a typeface only
 * on the view whose mask matches. No text, click listener or observed field is bound.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannotor.mymeds.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class PreffectiveIconBinding
        extends ReminderItemBinding
{
    /**
     * Maps untagged view ids to mapBindings slots 4 to 6, after the tagged slots 0 to 3, for seven
     * slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageContainer, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.preffective_icon, 6);
    }

    public PreffectiveIconBinding(DataBindingComponent dataBindingComponent, View rootView) {
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private PreffectiveIconBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        // Slot 5, the close button, becomes the image view; slots 1 to 3 are the button and two
        // texts, and slots 4 and 6 are not passed on.
        super(dataBindingComponent, rootView, (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (Button) bindings[1]);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.actionButton.setTag((Object) null);
        // Registers this binding on the root view so the framework can look it up from the view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 marks every binding dirty, so the first pass sets all three typefaces.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int varId, Object o, int varState) {
        return false;
    }
    @Override
    public final void setTertiaryTypeface(Typeface typeface)
    {
        this.tertiaryTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }
    @Override
    public final void setPrimaryTypeface(Typeface typeface)
    {
        this.primaryTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(39);
        this.requestRebind();
    }
    @Override
    public final void setSecondaryTypeface(Typeface typeface)
    {
        this.secondaryTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int varID, Object o) {
        // Unknown ids leave the result false, telling the caller this layout has no such variable.
        boolean vari = true;
        if (42 == varID) {
            this.setTertiaryTypeface((Typeface) o);
        } else if (39 == varID) {
            this.setPrimaryTypeface((Typeface) o);
        } else {
            if (41 != varID) {
                vari = false;
            } else {
                this.setSecondaryTypeface((Typeface) o);
            }
        }

        return vari;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Typeface tertiary = this.tertiaryTypeface;
        Typeface primary = this.primaryTypeface;
        Typeface secondary = this.secondaryTypeface;
        // Bit 0x8 invalidates everything; 0x1, 0x2 and 0x4 are the single typefaces.
        long primaryFlags = 10L & dirtyFlags;
        long secondaryFlags = dirtyFlags & 12L;

        // 9 is 0x8 | 0x1, so the tertiary typeface goes to the title.
        if ((9L & dirtyFlags) != 0L) {
            this.titleView.setTypeface(tertiary);
        }

        // 12 is 0x8 | 0x4, for the secondary typeface on the subtitle.
        if (secondaryFlags != 0L) {
            this.subtitleView.setTypeface(secondary);
        }

        // 10 is 0x8 | 0x2. After only setPrimaryTypeface, flags are 0x2, so 10 & 0x2 is nonzero
        // while 9 & 0x2 and 12 & 0x2 are 0, and only the action button changes.
        if (primaryFlags != 0L) {
            this.actionButton.setTypeface(primary);
        }

    }
}
