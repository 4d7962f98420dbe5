/*
 * Applies a date picked in the picker to a RefillDateFragment. It writes the formatted date and
 * its spoken description, then either recomputes the end date or shows the never label, depending
 * on the repeat switch. It stores the picked year, month and day on the fragment. When the picked
 * day is the fragment's minimum date and the selected time passes isTimeAllowed, it also refreshes
 * the shown time.
 */
package app.refill.ui;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.lannotor.mymeds.R;

import java.util.Calendar;

/**
 * Handles date selection
 */
public final class RefillDateSetListener implements DatePickerDialog.OnDateSetListener {

    final RefillDateFragment fragment;

    public RefillDateSetListener(RefillDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(
            DatePicker datePicker, int year, int month, int day
    ) {
        // DatePicker supplies a zero-based month, for example 0 for January, and formatDate
        // receives it unchanged.
        fragment.mRefillDate.setText(RefillDateFragment.formatDate(month, day, year));
        fragment.mRefillDate
                .setContentDescription(RefillDateFragment.formatDate(month, day, year)
                        + fragment.getString(R.string.double_tap_to_edit));
        // With repeat on, the end date follows from the new start date and is recomputed; with
        // repeat off, the end date shows the never label.
        if (fragment.mRepeatSwitch.isChecked()) {
            fragment.updateRepeatEndDate();
        } else {
            fragment.mRefillEndDateTxt.setText(fragment.getString(R.string._never));
            fragment.mRefillEndDateTxt
                    .setContentDescription(fragment.getString(R.string._never)
                            + fragment.getString(R.string.double_tap_to_edit));
        }
        fragment.selectedYear = year;
        fragment.selectedMonth = month;
        fragment.selectedDay = day;
        // Calendar.MONTH is also zero-based, so it compares directly with the picker's month; each
        // of the three fields must match mRefillMinDate.
        if (day == fragment.mRefillMinDate.get(Calendar.DAY_OF_MONTH) && month == fragment.mRefillMinDate.get(Calendar.MONTH) && year == fragment.mRefillMinDate.get(Calendar.YEAR) &&
                RefillDateFragment.isTimeAllowed(fragment.selectedHour, fragment.selectedMinute)) {
            fragment.mRefillTime = fragment.formatTime();
            // In 12-hour mode the formatTime text is shown as is; in 24-hour mode it is parsed and
            // reformatted through formatTimeOfDay.
            if (!DateFormat.is24HourFormat(fragment.getActivity())) {
                fragment.mRefillTimeTextview.setText(fragment.formatTime());
            } else {
                fragment.mRefillTimeTextview.setText(RefillDateFragment.formatTimeOfDay(RefillDateFragment.parseTime(fragment.formatTime())));
            }
            fragment.mRefillTimeTextview.setContentDescription(fragment.formatTime() +
                    fragment.getString(R.string.double_tap_to_edit));
        }
    }
}
