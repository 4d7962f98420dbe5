package app.history2

import android.os.Handler
import androidx.appcompat.widget.k1_2
import history.ItemClickHandler
import app.historymodel.HistoryCalendarItem

class AdapterUpdateTask(
	val fragment: HistoryCalendarFragment,
	val events: ArrayList<HistoryCalendarItem>,
	val handler: Handler,
) : () -> Unit {
	/**
	 * Builds the click handler from the fragment's current state, then posts k1_2 to the handler's
	 * thread.
	 */
	override fun invoke() {
		fragment.itemClickHandler = ItemClickHandler(events, fragment.historyViewModel, fragment.isExpandedView,
			fragment.requireActivity().getSupportFragmentManager(), fragment.historyTitle)
		handler.post(k1_2(fragment, 10))
	}
}
