/*
 * A no-argument function object that stores the context on the view model and then starts
 * biometric opt-in with a BiometricAuthCallback. It does this only when the SessionController is
 * initialized.
 */
package app.auth.session

import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.kp.mdk.kpconsumerauth.controller.SessionController

// Biometrics opt in
class BiometricOptInAction(
        val viewModel: LoginViewModel,
        val context: Context,
        val fragment: FragmentActivity) : () -> Unit{

    final override fun invoke() {
        // Set first so the callback's analytics logging has a context to use.
        viewModel.mContext = context

        if (SessionController.isInitialized) {
            SessionController.biometricOptIn(BiometricAuthCallback(viewModel), fragment)
        }
    }
}
