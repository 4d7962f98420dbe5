/*
 * Copies the received Boolean into the activity's isDialogRetained flag.
 */
package app.activation.login

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

class SetFlagAction(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.isDialogRetained = it
    }
}
