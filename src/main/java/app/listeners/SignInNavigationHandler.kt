/*
 * Sends the user from the auto sign-in splash screen to the login screen whatever the Boolean
 * value is. First it clears the shared show-fingerprint flag, then it finishes the splash
 * activity.
 */
package app.listeners

import android.content.Intent
import app.config.AppConfig
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class SignInNavigationHandler(val activity: AutoSignInSplashActivity) : (Boolean) -> Unit {
    override fun invoke(isSignInNeeded: Boolean) {
        AppConfig.tag
        RunTimeData.getInstance().setShowFingerprintDialog(false)
        // Finishes any activity this one started for a result with request code 0.
        activity.finishActivity(0)
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }
}
