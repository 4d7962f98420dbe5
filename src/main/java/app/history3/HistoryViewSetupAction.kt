package app.history3

import androidx.activity.m_2
import app.background.ReminderActionTask
import app.history2.HistoryAdapter
import com.lannotor.zaldeza.database.model.HistoryEvent

/**
 * Creates the list controller for the given events and posts it to the fragment.
 */
class HistoryViewSetupAction(
    private val fragment: HistoryFragment,
    private val events: List<HistoryEvent>,
    private val title: String
) : () -> Unit {

    /**
     * Sort option is null when the fragment has no sort options; otherwise selectedIndex must be a
     * valid index into them.
     */
    override fun invoke() {
        val adapter = HistoryAdapter(
            ArrayList(events),
            fragment.mContext,
            title
        )

        fragment.handler.post(ReminderActionTask(3, fragment, adapter))
        fragment.requireActivity().runOnUiThread(m_2(fragment, 14))
    }
}
