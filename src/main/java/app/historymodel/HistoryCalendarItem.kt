package app.historymodel

import com.lannotor.zaldeza.database.model.HistoryEvent

/** One medication row of the history week: its events on each of the seven days, the first day first. */
class HistoryCalendarItem(val pillId: String?, val pillName: String?) {
    val dayEvents: Array<ArrayList<HistoryEvent>> = Array(7) { ArrayList() }
}
