/*
 * Hides the login loading indicator whatever Boolean it receives.
 */
package app.activation.login

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

class HideLoadingHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        activity.setLoadingVisible(false)
    }
}
