/*
 * Routes a confirmation dialog's outcome to the bulk change activity: confirming applies the
 * changes and leaves the activity open, while cancelling reverts them and closes it.
 */
package app.history3

import app.ui.AlertDialogs
import com.lannotor.zaldeza.kotlin.history.HistoryBulkActionChangeActivity

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Handles the result of the bulk change confirmation dialog.
 */
class BulkActionChangeCallback(
    private val activity: HistoryBulkActionChangeActivity
) : AlertDialogs.DialogCallback {

    override fun onConfirmed() {
        with (activity) {
            confirmChanges()
        }
    }

    override fun onCanceled() {
        with (activity) {
            cancelChanges()
            // Reminder handling runs only when the shared runtime flag is set, and always before
            // finish.
            if (RunTimeData.getInstance().isInAppReminderSuppressed) {
                handleSuppressedReminders()
            }

            finish()
        }
    }
}
