/*
 * Binds two typefaces to the drug detail text views and turns taps on the two round images into a
 * drug-click event on the view model. Each setter stores a value, sets a dirty bit, notifies
 * property listeners and requests a rebind. executeBindings() later applies only the typefaces
 * whose bits are set. The drug and the view model are never pushed into views; instead the
 * ClickListener callbacks read them at tap time through _internalCallbackOnClick. Click listeners
 * are attached only on a full rebind, which the constructor triggers through invalidateAll().
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

import app.databinding.generated.callback.ClickListener;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import reminder.ui.LateReminderViewModel;

public final class DrugDetailBinding8 extends DrugDetailBindingBase3 implements ClickListener.ClickHandler {
    /**
     * Callback for event id 1, attached to mreminderImageLeft. mCallback13 is event id 2 and is
     * attached to mreminderImageRight.
     */
    public final ClickListener mCallback12;
    public final ClickListener mCallback13;
    /**
     * Bit 1 is the title typeface, 2 the view model, 4 the body typeface, 8 the drug and 16 the
     * full rebind from invalidateAll(). The value is -1 until the constructor narrows it.
     */
    public long mDirtyFlags;

    public DrugDetailBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots and no id map, so every view is found through its binding tag: index 0 is the
        // section, 1 and 2 are the images, and 3 to 5 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private DrugDetailBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base stores its first image argument as mreminderImageRight, so bindings[2] becomes
        // the right image and bindings[1] becomes the left image.
        super(bindingComponent, root, (DrugDetailRoundedImageView) bindings[2], (DrugDetailRoundedImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((DrugDetailBindingBase3) this).mreminderImageRight.setTag(null);
        this.mreminderImageLeft.setTag(null);
        this.mdrugDetailSection.setTag(null);
        this.mreminderTitle.setTag(null);
        this.mtvDrugDate.setTag(null);
        this.mreminderDetail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callbacks are created after super() and before invalidateAll(), so they already
        // exist when the first pass attaches them.
        this.mCallback12 = new ClickListener(this, 1);
        this.mCallback13 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int eventId, View view) {
        Drug mDrug2;
        LateReminderViewModel mViewModel;
        boolean viewModelIsNull = true;
        // Both event ids read mDrug and mViewModel at tap time, so the latest values are used
        // without a rebind. With no view model the tap does nothing, and a null drug is still
        // passed to drugClicked.setValue.
        if (eventId == 1) {
            mDrug2 = ((DrugDetailBindingBase3) this).mDrug;
            mViewModel = ((DrugDetailBindingBase3) this).mViewModel;
            if (mViewModel != null) {
                viewModelIsNull = false;
            }
            if (!viewModelIsNull) {
                mViewModel.drugClicked.setValue(mDrug2);
            }
        } else if (eventId == 2) {
            mDrug2 = ((DrugDetailBindingBase3) this).mDrug;
            mViewModel = ((DrugDetailBindingBase3) this).mViewModel;
            if (mViewModel != null) {
                viewModelIsNull = false;
            }
            if (!viewModelIsNull) {
                mViewModel.drugClicked.setValue(mDrug2);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Typeface bodyTypeface = this.mBodyTypeface;
        Typeface titleTypeface = this.mTitleTypeface;
        // Example: after setBodyTypeface() alone flags is 4, so titleDirty is 17 & 4 = 0 and
        // bodyDirty is 20 & 4 = 4. Only mreminderDetail changes, and the listeners are left as
        // they are.
        long titleDirty = 17 & flags;
        long bodyDirty = flags & 20;
        // Listeners are set only when bit 16 is set, which is the pass after invalidateAll(). They
        // keep working after that because the callbacks read the current fields.
        if ((flags & 16) != 0) {
            ((DrugDetailBindingBase3) this).mreminderImageRight.setOnClickListener(this.mCallback13);
            this.mreminderImageLeft.setOnClickListener(this.mCallback12);
        }
        // mtvDrugDate takes the title typeface, not the body typeface.
        if (titleDirty != 0) {
            this.mreminderTitle.setTypeface(titleTypeface);
            this.mtvDrugDate.setTypeface(titleTypeface);
        }
        if (bodyDirty != 0) {
            this.mreminderDetail.setTypeface(bodyTypeface);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier pending bits are replaced. Bit 16 is
            // part of both typeface masks, so no pending typeface is skipped.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object candidate, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Here id 42 is the title typeface and 41 is the body typeface, while the drug is 8 and
        // the view model is 30. Any other id returns false.
        if (42 == variableId) {
            setTitleTypeface((Typeface) variable);
        } else if (30 == variableId) {
            setViewModel((LateReminderViewModel) variable);
        } else if (41 == variableId) {
            setBodyTypeface((Typeface) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setDrug((Drug) variable);
        }
        return true;
    }

    @Override
    public final void setDrug(@Nullable Drug mDrug2) {
        ((DrugDetailBindingBase3) this).mDrug = mDrug2;
        synchronized (this) {
            // Bit 8 makes hasPendingBindings() true, but no mask in executeBindings() reads it. A
            // new drug therefore changes no view and only affects the next tap.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable LateReminderViewModel mViewModel2) {
        ((DrugDetailBindingBase3) this).mViewModel = mViewModel2;
        synchronized (this) {
            // As in setDrug, bit 2 is not in any executeBindings() mask, so the new view model is
            // picked up only at the next tap.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setBodyTypeface(@Nullable Typeface typeface) {
        this.mBodyTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setTitleTypeface(@Nullable Typeface typeface) {
        this.mTitleTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
}
