/*
 * Binds the dose-recorded layout to its activity and three typefaces, and turns two button clicks
 * into finishing that activity. Each setter records a dirty bit (1 title typeface, 2 bold, 4 body,
 * 8 activity) and requests a rebind, while invalidateAll sets bit 16 for the first pass.
 * executeBindings reapplies only the typefaces whose own bit or the first-pass bit is set, and
 * attaches the click listeners on the first pass alone. The activity is never read during binding;
 * clicks read it when they happen.
 */
package app.databinding;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.telrolin.view.DoseRecordedActivity;

import app.databinding.generated.callback.ClickListener;
import app.databinding.generated.callback.ClickListener.ClickHandler;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class DoseRecordedBinding2 extends DoseRecordedBinding implements ClickHandler {

    /**
     * Only the action image and the confirmation layout lack binding expressions; they take slots
     * 8 and 9, after the root (0) and the views in slots 1 to 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll narrows it
     * to 16.
     */
    public long dirtyFlags = -1L;
    public final ClickListener mCallback54;
    public final ClickListener mCallback55;

    static {
        VIEW_IDS.put(R.id.actionImage, 8);
        VIEW_IDS.put(R.id.next_alert_confirmation, 9);
    }

    public DoseRecordedBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_IDS));
    }

    private DoseRecordedBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objMapBindings) {
        // Arguments take slots out of order (8, 2, 1, 7, 9, 4, 3, 5, 6, 0); each must match the
        // type and position of the superclass parameter.
        super(dataBindingComponent, view, (ImageView) objMapBindings[8], (TextView) objMapBindings[2], (TextView) objMapBindings[1], (Button) objMapBindings[7], (LinearLayout) objMapBindings[9], (TextView) objMapBindings[4], (TextView) objMapBindings[3], (TextView) objMapBindings[5], (Button) objMapBindings[6], (LinearLayout) objMapBindings[0]);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.firstButton.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.secondButton.setTag(null);
        this.footerLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callbacks are created before invalidateAll, so the first executeBindings has non-null
        // listeners to attach.
        this.mCallback55 = new ClickListener(this, 2);
        this.mCallback54 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 finishes with RESULT_OK and id 2 with RESULT_CANCELED. Both return the
        // launching intent as the result data. Nothing happens while activity is null.
        int i = 0;
        if (sourceId != 1) {
            if (sourceId == 2) {
                Activity activity = this.activity;
                if (activity != null) {
                    i = 1;
                }
                if (i != 0) {
                    activity.setResult(0, activity.getIntent());
                    activity.finish();
                    return;
                }
                return;
            }
            return;
        }
        Activity activity2 = this.activity;
        if (activity2 != null) {
            i = 1;
        }
        if (i != 0) {
            activity2.setResult(Activity.RESULT_OK, activity2.getIntent());
            activity2.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Typeface typeface;
        Typeface typeface2;
        Typeface typeface3;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Typeface typeface4 = this.boldTypeface;
        Typeface typeface5 = this.titleTypeface;
        Typeface typeface6 = this.bodyTypeface;
        // Each mask includes bit 16, so the first pass applies every typeface. Example: after
        // invalidateAll the flags are 16, and 16&18, 16&20 and 16&17 are all nonzero; a later
        // setBoldTypeface leaves the flags at 2, so only boldFlags is nonzero and only the buttons
        // change.
        long boldFlags = dirtyFlags & 18;
        long bodyFlags = dirtyFlags & 20;
        long titleFlags = dirtyFlags & 17;
        // A typeface whose bit is clear becomes null, but that null is never applied, because the
        // matching set block checks the same mask.
        if (titleFlags != 0) {
            typeface = typeface5;
        } else {
            typeface = null;
        }
        if (bodyFlags != 0) {
            typeface2 = typeface6;
        } else {
            typeface2 = null;
        }
        if (boldFlags != 0) {
            typeface3 = typeface4;
        } else {
            typeface3 = null;
        }
        if (titleFlags != 0) {
            // The title typeface goes to subtitleView and the first two labels, and the body
            // typeface goes to titleView and thirdLabel; a null typeface is passed straight to
            // setTypeface.
            this.subtitleView.setTypeface(typeface);
            this.firstLabel.setTypeface(typeface);
            this.secondLabel.setTypeface(typeface);
        }
        if (bodyFlags != 0) {
            this.titleView.setTypeface(typeface2);
            this.thirdLabel.setTypeface(typeface2);
        }
        if ((dirtyFlags & 16) != 0) {
            // Set only on the initial bind. firstButton gets id 2 (cancel) and secondButton gets id 1
            // (OK).
            this.firstButton.setOnClickListener(this.mCallback55);
            this.secondButton.setOnClickListener(this.mCallback54);
        }
        if (boldFlags != 0) {
            this.firstButton.setTypeface(typeface3);
            this.secondButton.setTypeface(typeface3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (42 == variableId) {
            // Variable 42 is set inline instead of through a setter, but it takes the same steps:
            // store, mark bit 1, notify, request a rebind.
            this.titleTypeface = (Typeface) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
            return true;
        } else if (41 == variableId) {
            setBoldTypeface((Typeface) value);
            return true;
        } else if (39 == variableId) {
            setBodyTypeface((Typeface) value);
            return true;
        } else if (11 != variableId) {
            return false;
        } else {
            setActivity((DoseRecordedActivity) value);
            return true;
        }
    }

    @Override
    public void setActivity(DoseRecordedActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 8 matches no mask in executeBindings, so a new activity redraws nothing; the
            // next click simply reads the new value.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setBodyTypeface(Typeface typeface) {
        this.bodyTypeface = typeface;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void setBoldTypeface(Typeface typeface) {
        this.boldTypeface = typeface;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
}
