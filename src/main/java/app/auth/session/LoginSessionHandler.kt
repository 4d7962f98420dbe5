/*
 * Receives the result of the sign-in started by LoginViewModel.authenticate and reports it through
 * the view model's LiveData. Unlike the biometric handler, it has no forbidden path: every failure
 * clears loading and publishes the error.
 */
package app.auth.session

import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

class LoginSessionHandler(private val viewModel: LoginViewModel) : OAuthSessionHandler {

    val loginViewModel: LoginViewModel get() = viewModel

    override fun canceled() {
            loginViewModel.loadingData.value = false
            loginViewModel.canceledData.value = true
    }

    override fun failure(authError: AuthError) {
            loginViewModel.loadingData.value = false
            loginViewModel.authErrorData.value = authError
            if (authError.code == "5") {
                loginViewModel.errorCodeFiveData.value = true
            } else {
                loginViewModel.errorCodeFiveData.value = false
                loginViewModel.errorDialogData.value = true
                // Code "5" skips this dialog, and every other code shows it, here without an
                // activity argument.
                SessionController.showErrorDialog(authError)
            }
    }

    override fun success(session: OAuthSession) {
            loginViewModel.loadingData.value = true
            loginViewModel.sessionData.value = session
    }
}
