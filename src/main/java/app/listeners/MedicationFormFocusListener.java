/*
 * Reacts to focus changes on the medication form by copying text between the dose and name fields
 * and toggling the binding's proxy and personal-notes flags. Losing focus while the dose field's
 * cursor is hidden takes one path; gaining focus, or losing it with the cursor visible, takes the
 * other. Each path trims the text by dropping leading and trailing characters with codes 32 or
 * below, the same rule as String.trim, to decide whether a field is empty.
 */
package app.listeners;

import android.view.View;

import app.databinding.AddOrEditMedicationBaseBinding;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;

public final class MedicationFormFocusListener implements View.OnFocusChangeListener {
    public final AddOrEditMedicationActivity $mActivity;
    public final AddOrEditMedicationBaseBinding $this_with;

    public MedicationFormFocusListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding, AddOrEditMedicationActivity addOrEditMedicationActivity) {
        this.$this_with = addOrEditMedicationBaseBinding;
        this.$mActivity = addOrEditMedicationActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean hasName = false;
        boolean hasDose;
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.$this_with;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addOrEditMedicationBaseBinding, "$this_with");
        AddOrEditMedicationActivity addOrEditMedicationActivity = this.$mActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addOrEditMedicationActivity, "this$0");
        // Both conditions must hold for the first path; otherwise control falls through to the
        // name-field path below.
        if (!hasFocus) {
            if (!addOrEditMedicationBaseBinding.doseEdit.isCursorVisible()) {
                String valueOf = String.valueOf(addOrEditMedicationBaseBinding.doseEdit.getText());
                // Trim surrounding whitespace to see whether the dose field holds any text
                int end = valueOf.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Example: "  10 mg " moves start to 2 and end to 6, giving "10 mg"; an all-blank
                // string ends with start past end and an empty result, as does an empty one where
                // end starts at -1.
                while (start <= end) {
                    boolean isWhitespace = kotlin.jvm.internal.Intrinsics.compare((int) valueOf.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (isWhitespace) {
                            start++;
                        } else {
                            startFound = true;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        end--;
                    }
                }
                if (valueOf.subSequence(start, end + 1).toString().length() > 0) {
                    hasDose = true;
                } else {
                    hasDose = false;
                }
                if (hasDose) {
                    // Only a non-blank dose is copied, and it goes into nameLabel untrimmed; proxy
                    // mode is then switched on.
                    addOrEditMedicationBaseBinding.nameLabel.setText(String.valueOf(addOrEditMedicationBaseBinding.doseEdit.getText()));
                    addOrEditMedicationBaseBinding.setIsProxy(true);
                }
                // The activity's runPendingAction runs 100 ms later, whether or not any dose text
                // was copied.
                addOrEditMedicationBaseBinding.doseEdit.postDelayed(addOrEditMedicationActivity::runPendingAction, 100L);
                return;
            }
        }
        // Proxy mode is turned off on this path before the name is checked.
        addOrEditMedicationBaseBinding.setIsProxy(false);
        androidx.appcompat.widget.AppCompatEditText nameField = addOrEditMedicationBaseBinding.nameEdit;
        String valueOf2 = String.valueOf(nameField.getText());
        int nameEnd = valueOf2.length() - 1;
        int nameStart = 0;
        boolean nameStartFound = false;
        while (nameStart <= nameEnd) {
            boolean isWhitespace = kotlin.jvm.internal.Intrinsics.compare((int) valueOf2.charAt(!nameStartFound ? nameStart : nameEnd), 32) <= 0;
            if (!nameStartFound) {
                if (isWhitespace) {
                    nameStart++;
                } else {
                    nameStartFound = true;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                nameEnd--;
            }
        }
        if (valueOf2.subSequence(nameStart, nameEnd + 1).toString().length() > 0) {
            hasName = true;
        }
        if (hasName) {
            // The name is trimmed again here so doseText gets the trimmed value, e.g. " Aspirin "
            // becomes "Aspirin".
            androidx.appcompat.widget.AppCompatEditText nameFieldToTrim = addOrEditMedicationBaseBinding.nameEdit;
            String valueOf3 = String.valueOf(nameFieldToTrim.getText());
            int trimEnd = valueOf3.length() - 1;
            int trimStart = 0;
            boolean trimStartFound = false;
            while (trimStart <= trimEnd) {
                boolean isWhitespace = kotlin.jvm.internal.Intrinsics.compare((int) valueOf3.charAt(!trimStartFound ? trimStart : trimEnd), 32) <= 0;
                if (!trimStartFound) {
                    if (isWhitespace) {
                        trimStart++;
                    } else {
                        trimStartFound = true;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    trimEnd--;
                }
            }
            addOrEditMedicationBaseBinding.doseText.setText(valueOf3.subSequence(trimStart, trimEnd + 1).toString());
            // Personal notes are shown only for a non-blank name; a blank name leaves doseText and
            // this flag unchanged.
            addOrEditMedicationBaseBinding.setShowPersonalNotes(true);
        }
    }
}
