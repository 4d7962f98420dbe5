package app.history3

import app.ui.AlertDialogs
import com.lannotor.zaldeza.kotlin.history.HistoryDetailActivity

/**
 * Handles the result of the history detail confirmation dialog.
 */
class HistoryDetailCallback(
    private val activity: HistoryDetailActivity
) : AlertDialogs.DialogCallback {

    override fun onConfirmed() {
        with (activity) {
            // The action is confirmed before the activity finishes; cancel finishes without
            // confirming.
            confirmAction()
            finish()
        }
    }

    override fun onCanceled() {
        activity.finish()
    }
}
