/*
 * Handles an authentication error on the auto sign-in splash screen by logging a sign-in failure
 * event when analytics is set up, then flagging on the activity that the error was handled.
 */
package app.listeners

import app.analytics.Analytics
import app.config.AppConfig
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import org.kp.mdk.kpconsumerauth.model.error.AuthError

class AuthErrorHandler(val activity: AutoSignInSplashActivity) : (AuthError) -> Unit {
    override fun invoke(error: AuthError) {
        error.component3()
        AppConfig.tag

        // The event is logged only once an Analytics instance exists.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(activity, "ping_sign_in_fail")
        }

        activity.authErrorHandled = true
    }
}
