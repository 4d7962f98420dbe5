/*
 * Shows the login loading indicator on true and hides it on false.
 */
package app.activation.login

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

class LoadingToggleHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            activity.setLoadingVisible(true)
            return
        }
        activity.setLoadingVisible(false)
    }
}
