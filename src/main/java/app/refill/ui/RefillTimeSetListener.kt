/*
 * Stores the picked hour and minute on the refill fragment, then builds a 12-hour text with the
 * system AM/PM label and shows it, converted if the device uses 24-hour format. That text becomes
 * the selected and refill time. If that time has already passed on the minimum refill date, the
 * date moves a day forward.
 */
package app.refill.ui

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.widget.TimePicker
import app.util3.AppUtils
import com.lannotor.mymeds.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * RefillTimeSetListener applies the time of day picked by the user to the refill screen
 */
class RefillTimeSetListener(private val fragment: RefillDateFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        fragment.selectedHour = hour
        fragment.selectedMinute = minute
        val pattern = "h:mm"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        var dayLabel: String? = null
        val time: Date
        var hour2 = hour
        try {
            // Hours 12 to 23 get the PM label, and hour 0 becomes 12 with AM, so 0:05 formats as
            // "12:05" plus AM; the h:mm pattern prints 13 as 1.
            if (hour2 >= 12 && hour2 < 24) {
                dayLabel = AppUtils.getSystemPMFormat()
            } else if (hour2 == 0) {
                dayLabel = AppUtils.getSystemAMFormat()
                hour2 = 12
            } else {
                dayLabel = AppUtils.getSystemAMFormat()
            }
            time = simpleDateFormat.parse("$hour2:$minute") as Date
            fragment.formattedTime = simpleDateFormat.format(time) + " " + dayLabel
        } catch (e: ParseException) {
            // An unparsable time leaves the formatted time unchanged
        }
        fragment.selectedTime = fragment.formattedTime
        // When the system is in 24-hour mode, the 12-hour text is converted through
        // RefillDateFragment's helpers before display, while selectedTime stays in 12-hour form.
        if (!DateFormat.is24HourFormat(fragment.activity)) {
            fragment.mRefillTimeTextview.text = fragment.selectedTime
        } else {
            if (null != fragment.selectedTime) {
                val twelve_hour_time = RefillDateFragment.toTwelveHourTime(fragment.selectedTime!!)
                val twenty_four_hour_time = RefillDateFragment.toTwentyFourHourTime(twelve_hour_time)
                fragment.mRefillTimeTextview.text = twenty_four_hour_time
            }
        }
        val timeString: String? = fragment.selectedTime
        if (null != timeString) {
            // mRefillTime is only overwritten when the time is not null.
            fragment.mRefillTime = timeString
        }
        fragment.mRefillTimeTextview.contentDescription = timeString + fragment.getString(R.string.double_tap_to_edit)
        
        // If the chosen date is the minimum refill date and isTimePassed reports the time as past,
        // the selection moves to tomorrow counted from now, not from the minimum date. The date
        // label and the combined date-time are then refreshed.
        if (fragment.selectedDay == fragment.mRefillMinDate.get(Calendar.DAY_OF_MONTH) &&
            fragment.selectedMonth == fragment.mRefillMinDate.get(Calendar.MONTH)
            && fragment.selectedYear == fragment.mRefillMinDate.get(Calendar.YEAR)
            && RefillDateFragment.isTimePassed(fragment.selectedHour, fragment.selectedMinute)
        ) {
            // Use a calendar to add a day to current date
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, 1)
            fragment.selectedYear = calendar.get(Calendar.YEAR)
            fragment.selectedMonth = calendar.get(Calendar.MONTH)
            fragment.selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
            fragment.mRefillDate.text = RefillDateFragment.formatDate(calendar.time)
            fragment.mRefillDate.contentDescription = RefillDateFragment.formatDate(calendar.time) +
                    fragment.getString(R.string.double_tap_to_edit)
            
            fragment.refreshRefillDateTime()
        }
    }

}
