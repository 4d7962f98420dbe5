/*
 * Asks the activity to refresh its session for any Boolean received, success or not.
 */
package app.activation.login

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

class RefreshHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.refreshSession()
    }
}
