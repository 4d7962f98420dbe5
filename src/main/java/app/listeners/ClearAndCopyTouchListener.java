/*
 * Handles a touch by moving input from the dose field to the name field: it hides personal notes
 * and the expandable list, focuses the name field with its cursor at the end, and shows the
 * keyboard. It then trims the dose text. When anything is left, it copies that trimmed text into
 * the name label and sets the proxy flag on the binding. The touch is always reported as consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.AddOrEditMedicationBaseBinding;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.view.ActionEditText;

public final class ClearAndCopyTouchListener implements View.OnTouchListener {
    /**
     * Binding of the add-or-edit medication layout whose fields and flags each touch reads and
     * changes.
     */
    public final AddOrEditMedicationBaseBinding binding;

    public ClearAndCopyTouchListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding) {
        this.binding = addOrEditMedicationBaseBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.binding;
        addOrEditMedicationBaseBinding.setShowPersonalNotes(false);
        // Gone rather than invisible, so the list takes no layout space.
        addOrEditMedicationBaseBinding.expandableList.setVisibility(View.GONE);
        ActionEditText actionEditText = addOrEditMedicationBaseBinding.doseEdit;
        actionEditText.clearFocus();
        ActionEditText actionEditText2 = addOrEditMedicationBaseBinding.nameEdit;
        actionEditText2.requestFocus();
        actionEditText2.setFocusable(true);
        actionEditText2.setCursorVisible(true);
        // Places the cursor after the last character; for "Aspirin" the selection index is 7.
        actionEditText2.setSelection(String.valueOf(actionEditText2.getText()).length());
        AppUtils.showKeyboard(actionEditText2);
        String text = String.valueOf(actionEditText.getText());
        // The loop trims characters at or below the space code point from both ends, like
        // String.trim: for " 5 mg " it stops with start 1 and end 4, keeping "5 mg". Empty text
        // gives end -1, so the loop never runs.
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
        // Text that is empty or all whitespace yields an empty substring, so the name label and
        // proxy flag are left as they were.
        if (text.subSequence(start, end + 1).toString().length() <= 0) {
            return true;
        }
        // Reads the dose text again and trims it the same way; the result becomes the label text.
        String text2 = String.valueOf(actionEditText.getText());
        int end2 = text2.length() - 1;
        int start2 = 0;
        boolean startFound2 = false;
        while (start2 <= end2) {
            boolean isWhitespace2 = text2.charAt(!startFound2 ? start2 : end2) <= ' ';
            if (!startFound2) {
                if (!isWhitespace2) {
                    startFound2 = true;
                } else {
                    start2++;
                }
            } else if (!isWhitespace2) {
                break;
            } else {
                end2--;
            }
        }
        addOrEditMedicationBaseBinding.nameLabel.setText(text2.subSequence(start2, end2 + 1).toString());
        addOrEditMedicationBaseBinding.setIsProxy(true);
        return true;
    }
}
