/*
 * Saves the loaded events on the fragment and refills its scheduled list from them.
 */
package app.history2

import com.lannotor.zaldeza.database.model.HistoryEvent

class HistoryLoadCallback(private val fragment: HistoryCalendarFragment) :
	(List<HistoryEvent>?) -> Unit {
	override fun invoke(value: List<HistoryEvent>?) {
		fragment.historyEvents = value
		val events = value as MutableList<HistoryEvent>?
		val scheduledHistoryEvents: ArrayList<HistoryEvent> = fragment.scheduledHistoryEvents
		scheduledHistoryEvents.clear()
		if (null != events) {
			for (event in events) {
				// An event is kept if its schedule choice is "scheduled" in any case, or if it has
				// no preferences or no choice; a null list leaves the scheduled list empty.
				if (event.preferences != null && event.preferences.scheduleChoice != null) {
					if (null != event.preferences.scheduleChoice && event.preferences
							.scheduleChoice.equals("scheduled", ignoreCase = true)
					) {
						scheduledHistoryEvents.add(event)
					}
				} else
					scheduledHistoryEvents.add(event)
			}

		}

	}

}
