/*
 * Handles each touch on a medication form field by turning proxy mode off, copying a non-blank
 * name into the dose text, showing the dose field's cursor and moving it to the end of the text.
 * It runs for every motion event of a gesture, so the activity callbacks and the delayed task are
 * triggered for down, move and up events alike.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.AddOrEditMedicationBaseBinding;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.view.ActionEditText;

public final class MedicationFormTouchListener implements View.OnTouchListener {
    public final AddOrEditMedicationActivity activity;
    public final AddOrEditMedicationBaseBinding binding;

    public MedicationFormTouchListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding, AddOrEditMedicationActivity addOrEditMedicationActivity) {
        this.activity = addOrEditMedicationActivity;
        this.binding = addOrEditMedicationBaseBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AddOrEditMedicationActivity addOrEditMedicationActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addOrEditMedicationActivity, "this$0");
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addOrEditMedicationBaseBinding, "$this_with");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
        addOrEditMedicationActivity.onFieldTouched();
        addOrEditMedicationBaseBinding.setIsProxy(false);
        androidx.appcompat.widget.AppCompatEditText nameField = addOrEditMedicationBaseBinding.nameEdit;
        String valueOf = String.valueOf(nameField.getText());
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
        if (valueOf.subSequence(start, end + 1).toString().length() > 0) {
            // The name is tested after trimming but copied as typed, so " Aspirin" is written with
            // its leading space.
            addOrEditMedicationBaseBinding.doseText.setText(String.valueOf(nameField.getText()));
            addOrEditMedicationBaseBinding.setShowPersonalNotes(true);
        }
        // The cursor appears once the finger lifts.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            addOrEditMedicationBaseBinding.doseEdit.setCursorVisible(true);
        }
        addOrEditMedicationActivity.onDoseFieldTouched();
        // A task built from the activity and the touched view runs 100 ms later.
        addOrEditMedicationBaseBinding.doseEdit.postDelayed(new androidx.lifecycle.l_2(1, addOrEditMedicationActivity, view), 100L);
        ActionEditText actionEditText = addOrEditMedicationBaseBinding.doseEdit;
        // Places the cursor after the last character, e.g. at 5 for a five-character dose.
        actionEditText.setSelection(String.valueOf(actionEditText.getText()).length());
        // Returning false leaves the event unconsumed, so the view still handles it in its usual
        // way.
        return false;
    }
}
