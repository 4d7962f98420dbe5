/*
 * Starts a biometric sign-in for the view model: it clears both cookie stores and the FontUtils
 * cache, then hands SessionController a BiometricSessionHandler that reports back through the view
 * model's LiveData.
 */
package app.auth.session

import app.dialogs.FontUtils
import app.network3.NetworkConfig
import cookies.CookieHttpClient
import org.kp.mdk.kpconsumerauth.controller.SessionController

class BiometricLoginAction(private val viewModel: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        if (LoginViewModel.isReadyToGateCheckWithBiometrics()) {
            viewModel.loadingData.value = true
        } else {
            viewModel.loadingData.value = false
        }

        NetworkConfig.instance.cookieStore2.removeAll()
        CookieHttpClient.cookieManager.cookieStore.removeAll()
        FontUtils.clearCache()

        // Without an initialized controller no prompt starts, so loading is switched off.
        if (SessionController.isInitialized) {
            SessionController.authenticateWithBiometrics(BiometricSessionHandler(viewModel))
        } else {
            viewModel.loadingData.value = false
        }
    }
}
