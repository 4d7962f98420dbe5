/*
 * Copies the date picked in a date picker into the owning PostponeDialogs: it updates that
 * object's shared calendar, replaces its selectedTime with a ZaldezaTime built from it, and writes
 * the header date plus year into its dateText view.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.Calendar;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final PostponeDialogs owner;

    public DatePickerDateSetListener(PostponeDialogs postponeDialogs) {
        this.owner = postponeDialogs;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        PostponeDialogs postponeDialogs = this.owner;
        // Only year, month and day are set, so the hour and minute already in the calendar are
        // kept in the new selectedTime.
        postponeDialogs.calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, as Calendar.MONTH expects, so it is passed through
        // unchanged.
        postponeDialogs.calendar.set(Calendar.MONTH, monthOfYear);
        postponeDialogs.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        ZaldezaTime time = new ZaldezaTime(postponeDialogs.calendar);
        postponeDialogs.selectedTime = time;

        String yearText = Integer.toString(time.getLocalDay().getYear());
        postponeDialogs.dateText.setText(time.getLocalDay().getHeaderDateText() + ", " + yearText);
    }
}
