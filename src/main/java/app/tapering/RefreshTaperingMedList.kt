/*
 * Refreshes overdue data and then restarts the app at the login screen. The update runs on the IO
 * dispatcher; only after it returns does the main-thread step set the runtime flags, start
 * LoginActivity in a new cleared task and finish this activity.
 */
package app.tapering

import android.content.Intent
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import zaldeza.dose.DoseUtils

class RefreshTaperingMedList(private val activity: TaperingMedQuickViewReminderActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends here, so the login restart cannot begin before the update returns.
        withContext(Dispatchers.IO) {
            DoseUtils.updateOverdueTelroLin(activity.host)
        }

        withContext(Dispatchers.Main) {
            // Both flags are set before startActivity, so they are already in place when the login
            // screen launches.
            RunTimeData.getInstance().suppressBiometricPrompt = true
            RunTimeData.getInstance().isAsNeededNotificationGenerated = false
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
