/*
 * Handles a date picker dialog button. It clears the picker's focusability and tells the CardState
 * whether position is already selected, passing 2.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.lannotor.zaldeza.android.CardState;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DatePickerDialogListener implements DialogInterface.OnClickListener {
    public final DatePicker picker;
    public final CardState fragment;
    public final int position;

    public DatePickerDialogListener(DatePicker picker, CardState fragment, int position) {
        this.picker = picker;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.setFocusable(false);
        picker.setFocusableInTouchMode(false);
        if (fragment.mSelectedPosition == position) {
            fragment.onSelectionUnchanged(2);
        } else {
            // The shared schedule data's selectedDate is cleared only when the selection changes
            // and schedule data exists, so keeping the same position leaves it as it was.
            if (RunTimeData.getInstance().getScheduleData() != null) {
                RunTimeData.getInstance().getScheduleData().selectedDate = null;
            }
            fragment.onSelectionChanged(2);
        }
    }

}
