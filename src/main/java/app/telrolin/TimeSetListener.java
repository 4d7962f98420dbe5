/*
 * Applies a time chosen in a time dialog to the tapering details activity. The 24-hour value is
 * stored as a 12-hour hour with an AM/PM flag. It is shown, formatted by
 * DoseUtils.formatTimeOfDay, in the alert time text for launch types 0 and 1 or in the record time
 * text for type 2. For types other than 2, a time already past on a stored date that is today
 * moves the stored date to tomorrow; type 2 instead recomputes the next alert time.
 */
package app.telrolin;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;

import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;

import java.util.Calendar;

import app.databinding.TaperingMedDetailsBinding;
import zaldeza.dose.DoseUtils;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TaperingMedDetailsActivity activity;

    public TimeSetListener(TaperingMedDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        TaperingMedDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.minute = minute;
        // Keep the hour on a 12-hour clock with an AM/PM flag
        if (hourOfDay > 12) {
            activity.hour = hourOfDay - 12;
            activity.amPm = 1;
        } else if (hourOfDay == 12) {
            activity.hour = hourOfDay;
            activity.amPm = 1;
        } else {
            activity.hour = hourOfDay;
            activity.amPm = 0;
        }
        // Launch types other than 0, 1 and 2 show nothing.
        switch (activity.launchType) {
            default: {
                break;
            }
            case 0: 
            case 1: {
                TaperingMedDetailsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String timeString = DoseUtils.formatTimeOfDay(activity, activity.hour, activity.minute, activity.amPm);
                binding.alertTimeText.setText(timeString);
                break;
            }
            case 2: {
                TaperingMedDetailsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String timeString2 = DoseUtils.formatTimeOfDay(activity, activity.hour, activity.minute, activity.amPm);
                binding.recordTimeText.setText(timeString2);
            }
        }
        // The date checked is the one stored by DateSetListener, so the rollover only happens when
        // that stored date is today.
        if (activity.launchType != 2 && DoseUtils.isSameDay(activity.dayOfMonth, activity.month, activity.year) && DoseUtils.isTimeBeforeNow(hourOfDay, minute, activity.amPm)) {
            // The chosen time has already passed today, so move the date to tomorrow
            int tempDay;
            Calendar c = Calendar.getInstance();
            // Calendar field 5 is DAY_OF_MONTH, 1 is YEAR and 2 is the zero-based MONTH; adding a
            // day rolls month and year over, so 31 December gives 1 January.
            c.add(5, 1);
            int tempYear = c.get(1);
            int tempMonth = c.get(2);
            activity.year = tempYear;
            activity.month = tempMonth;
            activity.dayOfMonth = tempDay = c.get(5);
            int launchType = activity.launchType;
            // Only types 0 and 1 refresh the note text; other types just update the stored date.
            switch (launchType) {
                default: {
                    break;
                }
                case 0: 
                case 1: {
                    TaperingMedDetailsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String monthDay = DoseUtils.formatMonthDay(tempMonth, tempDay);
                    binding.mNoteText.setText(monthDay);
                }
            }
        } else if (activity.launchType == 2) {
            // Type 2 keeps its date and recomputes the next alert time.
            activity.updateNextAlertTime();
        }
    }
}
