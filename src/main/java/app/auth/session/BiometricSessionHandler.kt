/*
 * Receives the outcome of a biometric sign-in and turns it into LiveData updates on the login view
 * model, which the screen observes. Success publishes the session and cancel sets
 * biometricCanceledData. Failures are sorted into three paths: a forbidden path, a code "5" path,
 * and a path that also shows the SDK's error dialog on the view model's activity.
 */
package app.auth.session

import androidx.appcompat.app.AppCompatActivity
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode

class BiometricSessionHandler(private val viewModel: LoginViewModel) : OAuthSessionHandler {
    val loginViewModel: LoginViewModel get() = viewModel

    override fun canceled() {
            loginViewModel.biometricCanceledData.setValue(true)
    }

    override fun failure(authError: AuthError) {
            // Authentication and forbidden errors go only to forbiddenErrorData, and loading is
            // left as it was.
            if (authError.code == AuthErrorCode.AUTHENTICATION_ERROR.toString()
                || authError.code == AuthErrorCode.FORBIDDEN.toString()
            ) {
                loginViewModel.forbiddenErrorData.value = authError
            } else {
                loginViewModel.loadingData.value = false
                loginViewModel.authErrorData.value = authError
                if (authError.code == "5") {
                    loginViewModel.errorCodeFiveData.value = true
                } else {
                    loginViewModel.errorCodeFiveData.value = false
                    loginViewModel.errorDialogData.value = true
                    // mActivity must be an AppCompatActivity here, or the cast throws.
                    SessionController.showErrorDialog(
                        authError,
                        loginViewModel.mActivity as AppCompatActivity
                    )
                }
            }
    }

    override fun success(session: OAuthSession) {
            loginViewModel.loadingData.value = true
            loginViewModel.sessionData.value = session
    }
}
