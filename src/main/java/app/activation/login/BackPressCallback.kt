package app.activation.login

import androidx.activity.OnBackPressedCallback
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

/**
 * Consumes back presses on the login screen; the divider's visibility is only read.
 */
class BackPressCallback(private val activity: LoginActivity) :
    OnBackPressedCallback(true) {

    /**
     * Enabled from construction and does nothing, so back presses never reach the activity while
     * this callback is registered.
     */
    override fun handleOnBackPressed() {
        activity.binding?.bottomDivider?.visibility
    }
}
