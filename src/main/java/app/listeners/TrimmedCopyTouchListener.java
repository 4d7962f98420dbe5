/*
 * Touch handler that moves input from the name field to the dose field: it clears the proxy flag,
 * focuses the dose field with its cursor at the end, and shows the keyboard. When the name text,
 * trimmed of whitespace and control characters, is not empty, that trimmed text goes into the dose
 * text view and personal notes are shown. The touch is always consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.AddOrEditMedicationBaseBinding;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.view.ActionEditText;

public final class TrimmedCopyTouchListener implements View.OnTouchListener {
    public final AddOrEditMedicationBaseBinding binding;

    public TrimmedCopyTouchListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding) {
        this.binding = addOrEditMedicationBaseBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.binding;
        // Cleared before any check, so even a blank name leaves the proxy flag off.
        addOrEditMedicationBaseBinding.setIsProxy(false);
        ActionEditText actionEditText = addOrEditMedicationBaseBinding.nameEdit;
        actionEditText.clearFocus();
        ActionEditText actionEditText2 = addOrEditMedicationBaseBinding.doseEdit;
        actionEditText2.requestFocus();
        actionEditText2.setFocusable(true);
        actionEditText2.setCursorVisible(true);
        actionEditText2.setSelection(String.valueOf(actionEditText2.getText()).length());
        AppUtils.showKeyboard(actionEditText2);
        String text = String.valueOf(actionEditText.getText());
        // Trims characters up to the space from both ends; for "  Ibuprofen\n" it stops with start
        // 2 and end 10, keeping "Ibuprofen". Empty text gives end -1 and skips the loop.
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
        // A blank name returns here, so the dose text and personal notes are left unchanged.
        if (text.subSequence(start, end + 1).toString().length() <= 0) {
            return true;
        }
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
        addOrEditMedicationBaseBinding.doseText.setText(text2.subSequence(start2, end2 + 1).toString());
        // Personal notes are shown only after a non-blank name has been copied.
        addOrEditMedicationBaseBinding.setShowPersonalNotes(true);
        return true;
    }
}
