/*
 * Shows a bulk schedule on the card only when it has at least one pill id, the host view is active
 * and checkPendingDoses returns false.
 */
package app.listeners

import com.lannotor.zaldeza.android.CardState
import com.lannotor.zaldeza.model.BulkSchedule

class BulkScheduleHandler(private val host: CardState) :
    (BulkSchedule?) -> Unit {
    override fun invoke(arg: BulkSchedule?) {
        if (arg != null && arg.pillIdList.size > 0) {
            if (host.isViewActive) {
                if (!host.checkPendingDoses()) {
                    host.showBulkSchedule(arg)
                }
            }
        }
    }
}
