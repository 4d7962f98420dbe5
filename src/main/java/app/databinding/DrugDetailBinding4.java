/*
 * Binds a drug, a dose-schedule view model and two typefaces to a layout with two images and three
 * text views, and sends taps on either image back into the view model. Each setter stores its
 * value, sets a bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose mask matches.
 * Bit 16 comes from invalidateAll() and is part of every mask, which is how the constructor gets
 * one complete first bind with the click listeners attached.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.library.R;

import app.reminder.CurrentReminderViewModel;
import app.databinding.generated.callback.ClickListener;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class DrugDetailBinding4 extends DrugPhotoBindingBase implements ClickListener.ClickHandler {
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces this with the
     * single full-refresh bit 16.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once with this binding as handler, so a tap calls _internalCallbackOnClick with the
     * source id given here.
     */
    public final ClickListener mCallback17;
    public final ClickListener mCallback18;

    public DrugDetailBinding4(DataBindingComponent component, View rootView) {
        // mapBindings collects the layout's bound views into a six-slot array; the casts in the
        // private constructor decide which slot feeds which field.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, null, null));
    }

    private DrugDetailBinding4(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (DrugDetailRoundedImageView) bindings[2], (DrugDetailRoundedImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // Each view's tag is cleared once mapBindings has located it, the LinearLayout in slot 0
        // included.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        // Storing this binding under the dataBinding tag id lets library lookups such as
        // DataBindingUtil.getBinding find it from the root view.
        rootView.setTag(R.id.dataBinding, this);
        this.mCallback17 = new ClickListener(this, 1);
        this.mCallback18 = new ClickListener(this, 2);
        // Runs after both callbacks exist, so the first executeBindings can attach them and apply
        // both typefaces.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 16 alone already selects every branch of
            // executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a setter or invalidateAll() has run since the last binding
            // pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Maps variable ids 42, 41, 8 and 12 to their setters and returns true; any other id
        // returns false and stores nothing. A value of the wrong type throws ClassCastException at
        // the cast.
        if (42 == variableId) {
            setRegularTypeface((Typeface) variable);
        } else if (41 == variableId) {
            setBoldTypeface((Typeface) variable);
        } else if (8 == variableId) {
            setDrug((Drug) variable);
        } else if (12 != variableId) {
            return false;
        } else {
            setDoseSchedule((CurrentReminderViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setDrug(Drug drug) {
        this.drug = drug;
        synchronized (this) {
            // No branch of executeBindings tests bit 4; the drug is read only when an image is
            // tapped.
            this.mDirtyFlags |= 4L;
        }
        // Tells observers of this binding that property 8 changed, then schedules executeBindings.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setDoseSchedule(CurrentReminderViewModel doseSchedule) {
        this.doseSchedule = doseSchedule;
        synchronized (this) {
            // Bit 8 is also tested by no branch; the view model is read in the click handler,
            // which checks it for null first.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(Typeface boldTypeface) {
        this.regularTypeface = boldTypeface;
        synchronized (this) {
            // Bit 2 feeds mask 18, the statusText typeface branch.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface regularTypeface) {
        this.boldTypeface = regularTypeface;
        synchronized (this) {
            // Bit 1 feeds mask 17, the dateText and timeText typeface branch.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override // app.databinding.generated.callback.ClickListener.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Drug drug;
        CurrentReminderViewModel model;
        switch (sourceId) {
            // Both source ids act the same way, and nothing happens while doseSchedule is null.
            // The drug goes to Intrinsics.checkNotNullParameter with the label "drug" before being set on selectedDrug.
            case 1:
                drug = this.drug;
                model = this.doseSchedule;
                boolean hasModel = model != null ? true : false;
                if (hasModel) {
                    // With a view model present but a null drug this check throws, so setValue is
                    // not reached.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drug, "drug");
                    model.selectedDrug.setValue(drug);
                }
                return;
            case 2:
                drug = this.drug;
                model = this.doseSchedule;
                boolean hasModel2 = model != null ? true : false;
                if (hasModel2) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drug, "drug");
                    model.selectedDrug.setValue(drug);
                }
        }
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Typeface boldTypeface = this.boldTypeface;
        Typeface regularTypeface = this.regularTypeface;
        // Example: after only setRegularTypeface, dirtyFlags is 1, so 1 & 17 is nonzero and 1 & 18
        // is zero, and only dateText and timeText change; after invalidateAll(), 16 passes all
        // three tests.
        boolean latestReminders = (dirtyFlags & 17) != 0;
        boolean isSelectedDrug = (dirtyFlags & 18) != 0;
        // No setter sets bit 16, so listeners attached on the first pass stay in place through
        // later rebinds.
        if ((dirtyFlags & 16) != 0) {
            // primaryImage gets source id 2 and secondaryImage id 1. Both cases run the same code, so
            // the crossing changes nothing.
            this.primaryImage.setOnClickListener(this.mCallback18);
            this.secondaryImage.setOnClickListener(this.mCallback17);
        }
        if (latestReminders) {
            this.dateText.setTypeface(boldTypeface);
            this.timeText.setTypeface(boldTypeface);
        }
        if (isSelectedDrug) {
            this.statusText.setTypeface(regularTypeface);
        }
    }
}
