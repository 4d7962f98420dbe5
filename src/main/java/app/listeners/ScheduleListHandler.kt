/*
 * Reacts to a loaded schedule list. A null result does nothing. An empty list with a view-model
 * count of 2 calls setEmptyState(false), and every other case refreshes the schedule.
 */
package app.listeners

import com.lannotor.zaldeza.android.CardState

class ScheduleListHandler(val host: CardState) : (ArrayList<*>?) -> Unit {
    override fun invoke(result: ArrayList<*>?) {
        if (result != null) {
            if (result.isEmpty()) {
                if (host.scheduleViewmodel.count.value != null) {
                    val count = host.scheduleViewmodel.count.value
                    // For example, an empty list with count 3 takes the else branch and refreshes,
                    // the same as a non-empty list.
                    if (count == 2) {
                        host.setEmptyState(false)
                    } else {
                        host.refreshSchedule()
                    }
                } else {
                    host.refreshSchedule()
                }
            } else {
                host.refreshSchedule()
            }
        }
    }
}
