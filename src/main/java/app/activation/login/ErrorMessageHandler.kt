/*
 * Shows the given error message on the login screen. Before that, it resets the view model's retry
 * count to zero and hides the loading indicator.
 */
package app.activation.login

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import app.auth.session.LoginViewModel
import app.config.AppConfig

class ErrorMessageHandler(
    private val viewModel: LoginViewModel,
    private val activity: LoginActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        AppConfig.TAG
        viewModel.retryCount = 0
        activity.setLoadingVisible(false)
        activity.showErrorMessage(message)
    }
}
