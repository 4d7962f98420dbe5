/*
 * Time-picker callback for a medication schedule card. It formats the picked time as 24-hour or
 * 12-hour to match the device setting and stores it as the card's selected time. When an existing
 * time is being edited and the new one differs, it rejects duplicates with an alert or replaces
 * the edited entry. In every case it marks the schedule as edited and redraws the card.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import app.ui.AlertDialogs;
import app.util3.AppUtils;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.CardState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class ScheduleTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final CardState cardState;

    public ScheduleTimeSetListener(CardState cardState) {
        this.cardState = cardState;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        CardState cardState = this.cardState;
        Intrinsics.checkNotNullParameter(cardState, "this$0");
        // The same picked time becomes a different string in each mode, so duplicate checks match
        // only same-format entries.
        if (DateFormat.is24HourFormat(cardState.getContext())) {
            cardState.selectedTime = AppUtils.formatTime24(hourOfDay, minute);
        } else {
            cardState.selectedTime = AppUtils.formatTime12(hourOfDay, minute);
        }
        // Runs only when editing a non-blank time and the new time differs ignoring case; choosing
        // the same time changes no list.
        if (!AppUtils.isBlank(cardState.editingTime) && !kotlin.text.StringsKt.equals(cardState.editingTime, cardState.selectedTime, true)) {
            ArrayList arrayList = cardState.scheduledTimes;
            // A time already scheduled is refused with an alert and leaves both lists untouched.
            if (arrayList.contains(cardState.selectedTime)) {
                AlertDialogs.showAlertMessage(cardState.getActivity(), cardState.getString(R.string.unable_to_schedule_title), cardState.getString(R.string.unable_to_schedule_message));
            } else {
                int editIndex = cardState.editIndex;
                // An index of -1 removes nothing, so the new time is only added.
                if (editIndex != -1) {
                    arrayList.remove(editIndex);
                    // Removing at the same index keeps timeDisplayList aligned with
                    // scheduledTimes.
                    cardState.timeDisplayList.remove(cardState.editIndex);
                }
                cardState.addTime(cardState.selectedTime);
            }
        }
        // Set on every path, including a rejected duplicate or an unchanged time.
        RunTimeData.getInstance().setScheduleEdited(true);
        cardState.updateView();
    }
}
