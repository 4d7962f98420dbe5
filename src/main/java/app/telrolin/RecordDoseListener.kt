/*
 * Handles the confirm and cancel buttons of an alert dialog on the tapering medication details
 * screen. Confirm builds a pill time from the activity's selected date and time fields. With
 * launch type 2 it goes to the record-dose button handler; otherwise it checks that time and
 * stores it as the notify-after time. Cancel closes the screen with RESULT_OK.
 */
package app.telrolin

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.AlertDialogs
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import zaldeza.dose.DoseUtils

class RecordDoseListener(private val activity: TaperingMedDetailsActivity) : AlertDialogs.DialogCallback {

    override fun onConfirmed() {

        // Seconds are always 0, so the time has minute precision.
        val pillTime = DoseUtils.buildPillTime(
            activity.hour, activity.minute, 0, activity.dayOfMonth, activity.month,
            activity.year, activity.amPm
        )
        when (activity.launchType) {

            2 -> {
                activity.onRecordDoseClicked(activity.binding.recordDoseButtonLayout)
            }

            else -> {
                // A time that isAlertTimePassed reports is refused with the future-time message.
                // Otherwise it becomes the notify-after time.
                if (DoseUtils.isAlertTimePassed(pillTime)) {
                    AlertDialogs.showAlertMessage(activity, null, activity.getString(R.string.future_alert_text))
                } else  {
                    activity.setNotifyAfterTime(pillTime)
                }
            }
        }
    }

    override fun onCanceled() {
        // The broadcast is sent only when all three hold: launch type 4, a refresh pending, and
        // the screen opened from home.
        if (activity.launchType == 4 &&
            activity.refreshPending && activity.isFromHome) {

            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("refreshTelroLin"))
            // Clearing the flag means a second cancel does not send a second broadcast.
            activity.refreshPending = false
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
