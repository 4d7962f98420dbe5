/*
 * Sorts history events newest first by comparing their header times with the two arguments
 * swapped.
 */
package app.history3

import com.lannotor.zaldeza.database.model.HistoryEvent

import java.util.Date
import java.util.concurrent.TimeUnit

// Orders history events by header time, most recent first
object HistoryEventDateComparator : (HistoryEvent, HistoryEvent) -> Int {

    override fun invoke(eventA: HistoryEvent, eventB: HistoryEvent): Int {
        // Event B fills the first date, so with header times 3 and 5 the event with 5 sorts first.
        val aDate = Date(TimeUnit.DAYS.toMillis(eventB.headerTime.toLong()))
        val bDate = Date(TimeUnit.DAYS.toMillis(eventA.headerTime.toLong()))

        return aDate.compareTo(bDate)
    }
}
