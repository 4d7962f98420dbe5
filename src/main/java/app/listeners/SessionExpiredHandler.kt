/*
 * Responds to an expired session on the auto sign-in splash screen. It logs a token-expiry
 * analytics event when a tracker instance exists, signs out, stores the user-switch-cancel
 * preference as true, and then starts authentication again through the callback.
 */
package app.listeners

import app.analytics.AnalyticsTracker
import app.auth.session.LoginViewModel
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import org.kp.mdk.kpconsumerauth.model.error.AuthError

class SessionExpiredHandler(val activity: AutoSignInSplashActivity, val callback: LoginViewModel) : (AuthError) -> Unit {
    override fun invoke(authError: AuthError) {
        with(activity) {
            if (AnalyticsTracker.instance != null) {
                AnalyticsTracker.AnalyticsHelper.trackEventWithDefaults("refresh_token_expire")
            }
            LoginViewModel.signOut()
            prefsHelper?.putBoolean("deviceUserSwitchCancel", true, false)
            callback.authenticate()
        }
    }
}
