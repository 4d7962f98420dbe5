package app.history2

import android.os.Handler
import history.ItemClickHandler
import app.historymodel.HistoryCalendarItem

class AdapterUpdateTask(
	val fragment: HistoryCalendarFragment,
	val events: ArrayList<HistoryCalendarItem>,
	val handler: Handler,
) : () -> Unit {
	/**
	 * Builds the click handler from the fragment's current state, then posts the refresh of the
	 * calendar views to the handler's thread.
	 */
	override fun invoke() {
		fragment.itemClickHandler = ItemClickHandler(events, fragment.historyViewModel, fragment.isExpandedView,
			fragment.requireActivity().getSupportFragmentManager(), fragment.historyTitle)
		handler.post { fragment.updateViews(fragment.isWeekCollapsed) }
	}
}
