package history

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history2.HistoryAdapter
import app.history3.HistoryViewModel
import app.historymodel.HistoryCalendarItem
import com.lannotor.zaldeza.database.model.HistoryEvent

/**
 * Handles a tap on a day of a medication row of the history week: the events of that day are
 * listed in a dialog.
 */
class ItemClickHandler(
    val items: ArrayList<HistoryCalendarItem>,
    val historyViewModel: HistoryViewModel,
    val isExpandedView: Boolean,
    val fragmentManager: FragmentManager,
    val historyTitle: String,
) {
    /** [dayIndex] is 0 to 6 from the first day of the week; [row] is the row's position. */
    fun onItemClick(dayIndex: Int, row: Int?) {
        val item = items.getOrNull(row ?: return) ?: return
        val events = item.dayEvents.getOrNull(dayIndex) ?: return
        if (events.isEmpty()) return
        val dialog = DayEventsDialog()
        dialog.arguments = Bundle().apply {
            putSerializable(DayEventsDialog.EVENTS, events)
            putString(DayEventsDialog.TITLE, item.pillName ?: historyTitle)
        }
        dialog.show(fragmentManager, DayEventsDialog.EVENTS)
    }

    class DayEventsDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val events = requireArguments().getSerializable(EVENTS) as ArrayList<HistoryEvent>
            val title = requireArguments().getString(TITLE) ?: ""
            val list = RecyclerView(requireContext())
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = HistoryAdapter(events, requireContext(), title)
            return AlertDialog.Builder(requireContext()).setTitle(title).setView(list).create()
        }

        companion object {
            const val EVENTS = "history_day_events"
            const val TITLE = "history_day_title"
        }
    }
}
