package app.history2

import android.content.Intent
import android.view.View
import com.lannotor.zaldeza.kotlin.history.HistoryDetailActivity

/**
 * Opens the detail of the history event shown in the adapter's row at [position].
 */
class HistoryItemClickListener(private val adapter: HistoryAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val event = adapter.historyEvents[position]
        view.context.startActivity(
            Intent(view.context, HistoryDetailActivity::class.java)
                .putExtra("historyEventGuid", event.historyEventGuid)
                .putExtra("headerTime", event.headerTime)
                .putExtra("operationStatus", event.operationStatus)
        )
    }
}
