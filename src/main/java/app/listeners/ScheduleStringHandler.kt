/*
 * Reacts to the schedule string. A non-blank string, or a blank one while the schedule count is
 * not 3, leads to checkPendingDoses. A blank string with a count of exactly 3 hides the schedule
 * card instead.
 */
package app.listeners

import com.lannotor.zaldeza.android.CardState
import app.util3.AppUtils

class ScheduleStringHandler(private val host: CardState) : (String?) -> Unit {
    override fun invoke(scheduleString: String?) {
        if (!AppUtils.isBlank(scheduleString)) {
            host.checkPendingDoses()
        } else if (host.scheduleViewmodel.count.value != null && (host.scheduleViewmodel.count.value == 3)) {
            host.showScheduleCard(false)
        } else {
            host.checkPendingDoses()
        }
    }
}
