/*
 * Watches focus on the medication name field: losing focus while its cursor is hidden copies a
 * non-blank name into the dose text, shows personal notes and queues a delayed task; every other
 * focus change hides personal notes.
 */
package app.listeners;

import android.view.View;

import app.databinding.AddOrEditMedicationBaseBinding;
import app.emoji.ActionRunnable;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;

public final class MedicationNameFocusListener implements View.OnFocusChangeListener {
    public final AddOrEditMedicationActivity $mActivity;
    public final AddOrEditMedicationBaseBinding $this_with;

    public MedicationNameFocusListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding, AddOrEditMedicationActivity addOrEditMedicationActivity) {
        this.$this_with = addOrEditMedicationBaseBinding;
        this.$mActivity = addOrEditMedicationActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean hasName;
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.$this_with;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addOrEditMedicationBaseBinding, "$this_with");
        AddOrEditMedicationActivity addOrEditMedicationActivity = this.$mActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addOrEditMedicationActivity, "this$0");
        if (!hasFocus) {
            if (!addOrEditMedicationBaseBinding.nameEdit.isCursorVisible()) {
                String valueOf = String.valueOf(addOrEditMedicationBaseBinding.nameEdit.getText());
                // Trim surrounding whitespace to see whether the name field holds any text
                int end = valueOf.length() - 1;
                int start = 0;
                boolean startFound = false;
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
                // Blankness is judged on the trimmed name, so "   " counts as empty, but the
                // untrimmed text is what gets copied.
                if (valueOf.subSequence(start, end + 1).toString().length() > 0) {
                    hasName = true;
                } else {
                    hasName = false;
                }
                if (hasName) {
                    addOrEditMedicationBaseBinding.doseText.setText(String.valueOf(addOrEditMedicationBaseBinding.nameEdit.getText()));
                    addOrEditMedicationBaseBinding.setShowPersonalNotes(true);
                }
                // The queued task runs 100 ms later, whether or not a name was copied.
                addOrEditMedicationBaseBinding.nameEdit.postDelayed(new ActionRunnable(addOrEditMedicationActivity, 4), 100L);
                return;
            }
        }
        // Reached when focus is gained, or lost while the name field's cursor is visible.
        addOrEditMedicationBaseBinding.setShowPersonalNotes(false);
    }
}
