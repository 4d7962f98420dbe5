/*
 * Splits a count of seconds into whole weeks, days, hours and minutes and renders them as
 * localized text. The init block takes off each unit in turn from the remainder and drops any
 * leftover seconds. format2 prints only the non-zero units, joined by commas, using singular or
 * plural string resources. The fields are public vars, and format2 rebuilds a span from their
 * current values, so later changes are normalised before printing.
 */
package app.util3

import android.content.Context
import com.lannotor.mymeds.R

class TimeSpan(totalSeconds: Long) {
    var weeks: Long
    var days: Long
    var hours: Long
    var minutes: Long

    /**
     * Example: 694,861 s gives 1 week (604,800), leaving 90,061, then 1 day (86,400), leaving
     * 3,661, then 1 hour, leaving 61, then 1 minute, and the last second is dropped. Negative
     * totals truncate toward zero, so no field becomes positive.
     */
    init {
        weeks = totalSeconds / (7 * 24 * 60 * 60)
        days = (totalSeconds - weeks * 7 * 24 * 60 * 60) / (24 * 60 * 60)
        hours = (totalSeconds - weeks * 7 * 24 * 60 * 60 - days * 24 * 60 * 60) / (60 * 60)
        minutes = (totalSeconds - weeks * 7 * 24 * 60 * 60 - days * 24 * 60 * 60 - hours * 60 * 60) / 60
    }

    // Formats the span as e.g. "1 week, 2 days"; an empty span gives the text of zeroStringId
    fun format2(context: Context, zeroStringId: Int): String {

        // Rebuilding from the fields carries out-of-range values into the next unit; for example,
        // minutes = 90 prints as 1 hour and 30 minutes.
        val ts = TimeSpan(weeks * 7 * 24 * 60 * 60 + days * 24 * 60 * 60 + hours * 3600 + minutes * 60)

        val formatted = StringBuilder()

        // Only a span with every unit at zero, such as any total under 60 seconds, shows the zero
        // string.
        if (ts.weeks == 0L && ts.days == 0L && ts.hours == 0L && ts.minutes == 0L) {
            return context.getString(zeroStringId)
        }
        // Each unit uses its singular resource at exactly 1 and its plural above that. For
        // example, 1 week, 2 days, 0 hours and 5 minutes prints the week, day and minute parts,
        // skipping hours.
        if (ts.weeks == 1L) {
            formatted.append(String.format("1 %s", context.getString(R.string._week)))
        } else if (ts.weeks > 1L) {
            formatted.append(String.format("%d %s", ts.weeks, context.getString(R.string._weeks)))
        }
        if (ts.days > 0L) {
            // The separator goes in only after an earlier unit was written, so the text never
            // starts with a comma.
            if (formatted.isNotEmpty()) {
                formatted.append(", ")
            }
            if (ts.days == 1L) {
                formatted.append(String.format("1 %s", context.getString(R.string._day)))
            } else {
                formatted.append(String.format("%d %s", ts.days, context.getString(R.string._days)))
            }
        }
        if (ts.hours > 0L) {
            if (formatted.isNotEmpty()) {
                formatted.append(", ")
            }
            if (ts.hours == 1L) {
                formatted.append(String.format("1 %s", context.getString(R.string._hour)))
            } else {
                formatted.append(String.format("%d %s", ts.hours, context.getString(R.string._hours)))
            }
        }
        if (ts.minutes > 0L) {
            if (formatted.isNotEmpty()) {
                formatted.append(", ")
            }
            if (ts.minutes == 1L) {
                formatted.append(String.format("1 %s", context.getString(R.string._minute)))
            } else {
                formatted.append(String.format("%d %s", ts.minutes, context.getString(R.string._minutes)))
            }
        }
        return formatted.toString()
    }
}
