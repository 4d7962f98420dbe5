/*
 * Binds a drug detail screen. It maps the inflated views into slots, wires an included medication
 * item layout, and pushes a drug's directions text, three typefaces and an enabled flag into those
 * views. Each setter stores its value, sets one bit in dirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the view
 * groups whose bit, or the invalidate-all bit 0x40, is set. The included binding is invalidated,
 * checked for pending work and executed together with this one, so the two stay in step.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DrugDetailBinding3 extends DrugDetailBindingBase2 {

    /**
     * Sized for 25 binding slots. Slot 16 is filled by the included layout's binding rather than
     * by a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(25);
    public static final SparseIntArray idToIndex;

    static {
        // Registers the include inside the view at slot 3, so mapBindings inflates
        // layout_medication_item there and stores its binding in slot 16.
        includedLayouts.setIncludes(3,
            new String[]{"layout_medication_item"},
            new int[]{16},
            new int[]{R.layout.layout_medication_item});
        // Views that carry an id but no binding expression are placed in slots 17 to 24 through
        // this table.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.scroll_layout, 17);
        idToIndex.put(R.id.iv_schedule_icon, 18);
        idToIndex.put(R.id.ll_confirm_title, 19);
        idToIndex.put(R.id.header_divider_view, 20);
        idToIndex.put(R.id.ll_schedule, 21);
        idToIndex.put(R.id.iv_right_arrow, 22);
        idToIndex.put(R.id.bottom_divider, 23);
        idToIndex.put(R.id.ll_button_container, 24);
    }

    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView directionsText;
    @NonNull
    public final TextView instructionsText2;
    @NonNull
    public final TextView nameLabel;
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() narrows it to 0x40.
     */
    public long dirtyFlags = -1L;

    public DrugDetailBinding3(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // mapBindings walks the root view once and returns the 25-slot array that the private
        // constructor reads from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, idToIndex));
    }

    private DrugDetailBinding3(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root, final @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (Button) bindings[14],
            (Button) bindings[15],
            (View) bindings[20],
            (LinearLayout) bindings[19],
            (LinearLayout) bindings[4],
            (LinearLayout) bindings[3],
            (MedicationOverlayBinding) bindings[16],
            (TextView) bindings[9],
            (TextView) bindings[13],
            (TextView) bindings[8],
            (TextView) bindings[10],
            (TextView) bindings[1],
            (TextView) bindings[12],
            (TextView) bindings[11]);
        // mapBindings finds each view's slot through its binding tag, and clearing the tag
        // afterwards leaves the view's tag free.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        nextAlertLayout.setTag(null);
        nextAlertsLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        dateLabel = (TextView) bindings[2];
        dateLabel.setTag(null);
        nameLabel = (TextView) bindings[5];
        nameLabel.setTag(null);
        directionsText = (TextView) bindings[6];
        directionsText.setTag(null);
        instructionsText2 = (TextView) bindings[7];
        instructionsText2.setTag(null);
        ViewDataBinding containedBinding = toolbarBinding;
        if (containedBinding != null) {
            // the included layout reports to this binding as its container
            setContainedBinding(containedBinding);
        }
        drugNameText.setTag(null);
        doseText.setTag(null);
        frequencyText.setTag(null);
        instructionsText.setTag(null);
        timeText.setTag(null);
        statusText.setTag(null);
        titleText.setTag(null);
        // Storing this binding on the root under the dataBinding key lets
        // DataBindingUtil.getBinding(root) find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs last, after every field is assigned, because the rebind it requests
        // may read any of them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter called while bindings run
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Typeface mediumTypeface = this.regularTypeface;
        int enabledFlagViewVISIBLE = 0;
        Drug drug = this.drug;
        String directionsValue = null;
        Boolean enabledFlag = this.enabledFlag;
        Typeface boldTypeface = this.boldTypeface;
        Typeface lightTypeface = this.lightTypeface;

        // Each mask pairs a variable's bit with 0x40. For example, setDrug alone leaves 0x4, so
        // only the directions text is refreshed and every typeface block is skipped. When drug is
        // null, directionsValue stays null and that null is passed on as the text.
        if ((dirtyFlags & 0x44L) != 0 && drug != null) {
            directionsValue = drug.getDirections();
        }

        // the enabled flag shows or hides the next alert layout
        if ((dirtyFlags & 0x48L) != 0) {
            // A null flag counts as false, so the layout stays GONE until a true value arrives.
            boolean enabledFlagValue = enabledFlag != null && enabledFlag;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= enabledFlagValue ? 0x100L : 0x80L;
            }
            enabledFlagViewVISIBLE = enabledFlagValue ? View.VISIBLE : View.GONE;
        }

        // The typeface held in regularTypeface is the one applied to these four views.
        if ((dirtyFlags & 0x42L) != 0) {
            primaryButton.setTypeface(mediumTypeface);
            dateLabel.setTypeface(mediumTypeface);
            directionsText.setTypeface(mediumTypeface);
            instructionsText.setTypeface(mediumTypeface);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            secondaryButton.setTypeface(boldTypeface);
            timeText.setTypeface(boldTypeface);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.nextAlertLayout.setVisibility(enabledFlagViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            nameLabel.setTypeface(lightTypeface);
            instructionsText2.setTypeface(lightTypeface);
            drugNameText.setTypeface(lightTypeface);
            doseText.setTypeface(lightTypeface);
            frequencyText.setTypeface(lightTypeface);
            statusText.setTypeface(lightTypeface);
            titleText.setTypeface(lightTypeface);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.directionsText, directionsValue);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if either this binding has dirty bits or the included binding
        // does, so a caller waiting on both sees them as one.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x40 is enough because every mask in executeBindings includes it. The
            // included binding is invalidated too, so a full refresh covers both.
            dirtyFlags = 0x40L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the included binding. Any other id is not observed here and needs no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MedicationOverlayBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(MedicationOverlayBinding obj, int i) {
        // Only field id 0, the all-properties change, marks bit 0x1. Other property ids return
        // false, so the runtime schedules no rebind for them.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Routes binding-variable ids to the typed setters. An unknown id returns false so the
        // caller knows this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (42 == variableId) {
            setRegularTypeface((Typeface) value);
        } else if (34 == variableId) {
            setDrug((Drug) value);
        } else if (26 == variableId) {
            setEnabledFlag((Boolean) value);
        } else if (41 == variableId) {
            setLightTypeface((Typeface) value);
        } else if (39 == variableId) {
            setBoldTypeface((Typeface) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setEnabledFlag(@Nullable Boolean enabledFlag) {
        // Each setter follows the same order: store the value, mark its bit under the lock, notify
        // observers with the id setVariable uses, then request a rebind. The bits are 0x8 here,
        // 0x4 for drug, 0x20 for bold, 0x10 for light and 0x2 for regular.
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setDrug(@Nullable Drug drug) {
        this.drug = drug;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(@Nullable Typeface bold) {
        this.boldTypeface = bold;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setLightTypeface(@Nullable Typeface light) {
        this.lightTypeface = light;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(@Nullable Typeface regular) {
        this.regularTypeface = regular;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
}
