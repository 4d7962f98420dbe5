/*
 * Touch handler for the medication form. It has the activity handle the name touch, hides personal
 * notes and the expandable list, and copies any non-blank dose text into the name label while
 * setting the proxy flag. It then shows the name field's cursor and moves the selection to the end
 * of its text. Returning false lets the touched view process the event as well.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.AddOrEditMedicationBaseBinding;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.view.ActionEditText;

public final class FieldTouchListener implements View.OnTouchListener {
    public final AddOrEditMedicationActivity activity;
    public final AddOrEditMedicationBaseBinding binding;

    public FieldTouchListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding, AddOrEditMedicationActivity addOrEditMedicationActivity) {
        this.activity = addOrEditMedicationActivity;
        this.binding = addOrEditMedicationBaseBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AddOrEditMedicationActivity addOrEditMedicationActivity = this.activity;
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.binding;
        addOrEditMedicationActivity.handleNameTouch();
        addOrEditMedicationBaseBinding.setShowPersonalNotes(false);
        ActionEditText doseEditText = addOrEditMedicationBaseBinding.doseEdit;
        String text = String.valueOf(doseEditText.getText());
        // Trims characters up to the space from both ends; " 10 " ends with start 1 and end 2,
        // keeping "10". Empty text gives end -1 and skips the loop.
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        // The trimmed text only decides whether to copy. The label receives the untrimmed dose
        // text, so " 10 " is copied with its spaces.
        if (text.subSequence(start, end + 1).toString().length() > 0) {
            addOrEditMedicationBaseBinding.nameLabel.setText(String.valueOf(doseEditText.getText()));
            addOrEditMedicationBaseBinding.setIsProxy(true);
        }
        addOrEditMedicationBaseBinding.expandableList.setVisibility(View.GONE);
        ActionEditText actionEditText = addOrEditMedicationBaseBinding.nameEdit;
        actionEditText.setCursorVisible(true);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            actionEditText.setCursorVisible(true);
        }
        // Selection goes to the end of the name text, so for "Aspirin" the index is 7.
        actionEditText.setSelection(String.valueOf(actionEditText.getText()).length());
        return false;
    }
}
