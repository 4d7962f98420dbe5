/*
 * Logs a sign-in failure analytics event, but only when an Analytics instance exists; the error
 * itself causes no UI change.
 */
package app.activation.login

import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import app.analytics.Analytics
import app.config.AppConfig

class AuthFailureHandler(private val activity: LoginActivity) : (AuthError) -> Unit {
    override fun invoke(authError: AuthError) {
        authError.component3()
        AppConfig.TAG
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(activity, "ping_sign_in_fail")
        }
    }
}
