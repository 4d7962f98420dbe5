/*
 * Converts a schedule time given as an HHMM digit string into the hour, minute and am/pm label of
 * the focus day's local time. For "1530", parsing gives 15 and 30; if the local time stays 15:30,
 * the hour becomes 3 with the pm label, and toString prints "3:30" followed by that label.
 */
package app.listeners

import app.util3.AppUtils
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaTime

class ScheduleTime(time: String, scheduleTimeHeaderFocusDay: ZaldezaDay) {
    var hour: Int
    var minute: Int
    var period: String? = null
    val localTime: ZaldezaTime

    init {
        // For "0930", the parsed 930 gives hour 9 and minute 30.
        hour = AppUtils.parseIntSafe(time) / 100
        minute = AppUtils.parseIntSafe(time) % 100
        localTime = scheduleTimeHeaderFocusDay.atLocalTime(HourMinute(hour, minute))
        hour = localTime.localHourMinute.hour
        minute = localTime.localHourMinute.minute
        // Hour 0 shows as 12 with the am label, and hour 12 keeps its value with the pm label.
        when (hour) {
            0 -> {
                hour = 12
                period = AppUtils.getAmLabel()
            }
            in 1..11 -> period = AppUtils.getAmLabel()
            in 13..23 -> {
                hour -= 12
                period = AppUtils.getPmLabel()
            }
            12 -> period = AppUtils.getPmLabel()
        }
    }

    override fun toString(): String {
        val hour = String.format("%d", hour)
        val minute = String.format("%02d", minute)
        return "$hour:$minute $period"
    }
}
