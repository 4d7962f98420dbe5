/*
 * When the fingerprint dialog is dismissed, this clears the shared show-fingerprint flag and
 * replaces the splash activity with the login screen. It does this whatever the Boolean value is.
 */
package app.listeners

import android.content.Intent
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class FingerprintDismissHandler(val activity: AutoSignInSplashActivity) : (Boolean) -> Unit {
    override fun invoke(isDismissed: Boolean) {
        RunTimeData.getInstance().setShowFingerprintDialog(false)
        // Finishes any activity this one started for a result with request code 0.
        activity.finishActivity(0)
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }
}
