/*
 * Binds a drug and two typefaces to a layout of text views, filling names, dose, instructions and
 * a prescription line, and hiding the generic-name and dose views when those values are empty.
 * setRegularTypeface, setBoldTypeface and setDrug mark bits 1, 2 and 4 in mDirtyFlags, and
 * invalidateAll() sets bit 32. executeBindings clears the flags under the lock and tests masks 36,
 * 33 and 34, each of which contains bit 32. While building text it also ORs branch bits into its
 * local copy of the flags and later uses bits 2048 and 1024 to decide whether directions or notes
 * are read from the drug. Variables with ids 1 and 53 are accepted but not stored.
 */
package app.databinding;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util3.AppUtils;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DrugItemBinding2 extends DrugHeaderBindingBase {
    /**
     * Lists views that mapBindings locates by their view id, placing them in slots 10 to 19 of the
     * bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView titleView;

    static {
        VIEW_IDS.put(R.id.medication_title_layout, 10);
        VIEW_IDS.put(R.id.medication_details_layout, 11);
        VIEW_IDS.put(R.id.drug_contents, 12);
        VIEW_IDS.put(R.id.image_content_layout, 13);
        VIEW_IDS.put(R.id.drug_detail_dose_image, 14);
        VIEW_IDS.put(R.id.drug_name_details_layout, 15);
        VIEW_IDS.put(R.id.medication_divider, 16);
        VIEW_IDS.put(R.id.instructions_or_notes_layout, 17);
        VIEW_IDS.put(R.id.expand_icon, 18);
        VIEW_IDS.put(R.id.collapse_icon, 19);
    }

    public DrugItemBinding2(DataBindingComponent component, View rootView) {
        // Twenty slots: 0 to 9 hold the bound views and 10 to 19 the views listed in VIEW_IDS.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 20, null, VIEW_IDS));
    }

    private DrugItemBinding2(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (TextView) bindings[5], (RelativeLayout) bindings[19], (DrugDetailRoundedImageView) bindings[14], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (RelativeLayout) bindings[18], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[3]);
        // Views that are not handed to the base class are still type-checked.
        this.titleText.setTag(null);
        this.dosageText.setTag(null);
        this.typeText.setTag(null);
        this.strengthText.setTag(null);
        this.activityText.setTag(null);
        this.expiryText.setTag(null);
        this.notesText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slot 1 is kept here rather than in the base class and only ever receives the bold
        // typeface.
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.statusText.setTag(null);
        // Registers this binding on the root view under the dataBinding tag id so library lookups
        // can find it.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone passes all three masks, 36, 33 and 34, so the next pass rewrites every
            // text, visibility and typeface.
            this.mDirtyFlags = 32L;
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
        // Ids 42, 41 and 15 reach their setters; ids 1 and 53 are only cast, which throws on a
        // wrong type, and then dropped; any other id returns false.
        if (42 == variableId) {
            setRegularTypeface((Typeface) variable);
        } else if (41 == variableId) {
            setBoldTypeface((Typeface) variable);
        } else if (15 == variableId) {
            setDrug((Drug) variable);
        } else if (1 == variableId) {
            // Accepted, but not used by any binding expression.
            MedicationDetailActivity activity = (MedicationDetailActivity) variable;
        } else if (53 == variableId) {
            AppUtils utils = (AppUtils) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setDrug(Drug drug) {
        this.drug = drug;
        synchronized (this) {
            // Bit 4 together with the full-refresh bit 32 makes up mask 36, the text branch of
            // executeBindings.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(Typeface boldTypeface) {
        this.boldTypeface = boldTypeface;
        synchronized (this) {
            // Bit 2 feeds mask 34, which sets the typefaces of typeText, strengthText and
            // titleView.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface regularTypeface) {
        this.regularTypeface = regularTypeface;
        synchronized (this) {
            // Bit 1 feeds mask 33, which sets the typefaces of the other six text views.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Typeface regularTypeface = this.regularTypeface;
        Typeface boldTypeface = this.boldTypeface;
        Drug drug = this.drug;
        int genericNameVisibility;
        String rxNumber;
        String message;
        String firstName;
        int doseVisibility;
        String genericName;
        String dose;
        boolean managed;
        // The drug is read only when it changed or on a full refresh; otherwise every local falls
        // to null, 0 or false and the text branch further down is skipped.
        if ((dirtyFlags & 36) != 0) {
            String prescriptionNum;
            if (drug != null) {
                firstName = drug.getFirstName();
                prescriptionNum = drug.getPrescriptionNum();
                genericName = drug.getGenericName();
                managed = drug.isManaged();
                dose = drug.getDose();
            } else {
                prescriptionNum = null;
                firstName = null;
                genericName = null;
                dose = null;
                managed = false;
            }
            // This repeats the outer test, so the branch bits are recorded whenever the text is
            // rebuilt.
            if ((dirtyFlags & 36) != 0) {
                long branchBit;
                // Example: a managed drug adds 2048 and 8192 to the local flags, an unmanaged one
                // 1024 and 4096; later only 2048 and 1024 are tested, to pick getDirections() or
                // getNotes().
                if (managed) {
                    dirtyFlags |= 2048;
                    branchBit = 8192;
                } else {
                    dirtyFlags |= 1024;
                    branchBit = 4096;
                }
                dirtyFlags |= branchBit;
            }
            // The prescription number is appended directly after the rx_number string resource.
            rxNumber = this.statusText.getResources().getString(R.string.rx_number) + prescriptionNum;
            boolean isEmptyGenericName = TextUtils.isEmpty(genericName);
            // The label follows managed: instructions_txt for a managed drug, personal_notes_text
            // otherwise, and it is written to expiryText.
            if (managed) {
                message = this.expiryText.getResources().getString(R.string.instructions_txt);
            } else {
                message = this.expiryText.getResources().getString(R.string.personal_notes_text);
            }
            boolean isEmpty = TextUtils.isEmpty(dose);
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= isEmptyGenericName ? 128 : 64;
            }
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= isEmpty ? 512 : 256;
            }
            // A null or empty generic name or dose hides its view.
            genericNameVisibility = isEmptyGenericName ? View.GONE : View.VISIBLE;
            doseVisibility = isEmpty ? View.GONE : View.VISIBLE;
        } else {
            rxNumber = null;
            message = null;
            firstName = null;
            genericName = null;
            dose = null;
            genericNameVisibility = 0;
            managed = false;
            doseVisibility = 0;
        }
        // Only the getter for the branch taken above is called; with no drug, or on a
        // typeface-only pass, both values stay null.
        String directions = (dirtyFlags & 2048) != 0 && drug != null ? drug.getDirections() : null;
        String notes = (dirtyFlags & 1024) != 0 && drug != null ? drug.getNotes() : null;
        // activityText and notesText both receive this same string.
        String instructions = (dirtyFlags & 36) != 0 ? (managed ? directions : notes) : null;
        // Text and visibility are written together, so an empty generic name or dose both clears
        // the text and hides the view.
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.titleText, genericName);
            this.titleText.setVisibility(genericNameVisibility);
            TextViewBindingAdapter.setText(this.dosageText, dose);
            this.dosageText.setVisibility(doseVisibility);
            TextViewBindingAdapter.setText(this.typeText, firstName);
            TextViewBindingAdapter.setText(this.activityText, instructions);
            TextViewBindingAdapter.setText(this.expiryText, message);
            TextViewBindingAdapter.setText(this.notesText, instructions);
            TextViewBindingAdapter.setText(this.statusText, rxNumber);
        }
        // Typefaces are applied apart from the text, so a typeface change alone never rereads the
        // drug.
        if ((dirtyFlags & 33) != 0) {
            this.titleText.setTypeface(regularTypeface);
            this.dosageText.setTypeface(regularTypeface);
            this.activityText.setTypeface(regularTypeface);
            this.expiryText.setTypeface(regularTypeface);
            this.notesText.setTypeface(regularTypeface);
            this.statusText.setTypeface(regularTypeface);
        }
        if ((dirtyFlags & 34) != 0) {
            this.typeText.setTypeface(boldTypeface);
            this.strengthText.setTypeface(boldTypeface);
            this.titleView.setTypeface(boldTypeface);
        }
    }
}
