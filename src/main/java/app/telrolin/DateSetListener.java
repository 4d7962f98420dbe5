/*
 * Applies a date chosen in a date dialog to the tapering details activity. The date is stored on
 * the activity and shown, formatted by DoseUtils.formatMonthDay, in the note text for launch types
 * 0 and 1 or in the record date text for type 2. The alert is then adjusted: it moves to a new
 * calendar when the date is today and the alert time has passed, or it is recomputed for type 2.
 */
package app.telrolin;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;

import java.util.Calendar;

import app.databinding.TaperingMedDetailsBinding;
import zaldeza.dose.DoseUtils;

/**
 * Kind 0 treats target as the tapering details activity, and a target of the wrong type fails
 * the cast.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Only 0 has a branch; any other value makes onDateSet do nothing.
     */
    public final int kind;
    public final Object target;

    public DateSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                TaperingMedDetailsActivity activity = (TaperingMedDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TaperingMedDetailsBinding binding = activity.binding;
                // binding is a late-initialized property, so reading it before the activity sets
                // it throws instead of yielding null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String monthDay = DoseUtils.formatMonthDay(month, dayOfMonth);
                if (activity.launchType != 2) {
                    binding.mNoteText.setText(monthDay);
                }
                // Month stays zero-based as DatePicker gives it; TimeSetListener later reads these
                // three fields to decide whether the stored day is today.
                activity.month = month;
                activity.dayOfMonth = dayOfMonth;
                activity.year = year;
                // Type 2 shows the date in the record date text. Types 0 and 1 rewrite the note
                // text already set above.
                switch (activity.launchType) {
                    case 0: case 1:
                        TaperingMedDetailsBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String str = DoseUtils.formatMonthDay(month, dayOfMonth);
                        binding1.mNoteText.setText(str);
                        break;
                    case 2:
                        TaperingMedDetailsBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String str2 = DoseUtils.formatMonthDay(month, dayOfMonth);
                        binding2.recordDateText.setText(str2);
                        break;
                }

                // The past-time check uses the stored hour, minute and AM/PM flag; when both
                // checks hold, the alert moves to the calendar from roundToQuarterHourOffset(0).
                if (activity.launchType != 2 && DoseUtils.isSameDay(dayOfMonth, month, year)
                        && DoseUtils.isTimeBeforeNow(activity.hour, activity.minute, activity.amPm)) {
                    Calendar timeCal = DoseUtils.roundToQuarterHourOffset(0);
                    activity.setNextAlertCalendar(timeCal);
                } else if (activity.launchType == 2) {
                    // Type 2 always recomputes the next alert time, whatever the date.
                    activity.updateNextAlertTime();
                }
                break;
        }
    }
}
