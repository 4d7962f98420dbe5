/*
 * Receives authentication SDK callbacks, logs each under "LOG_CHECK", and pushes a few into the
 * LoginViewModel. Choosing the password fallback sets loadingView to true, a biometric prompt
 * cancel sets errorDialogData, and the prompt finishing sets biometricPromptFinished. Both suspend
 * gate checks return true, so the token location check and the sign-in gate always pass. The
 * remaining overrides only log or defer to the interface's default.
 */
package app.auth.session

import app.config.AppConfig
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Event handler to support event callbacks in relation to
 * authentication operations and authentication SDK methods
 */

class AuthEventHandler(val viewModel: LoginViewModel) : EventHandler {

    /**
     * Returns true for any token; the token is not inspected.
     */
    override suspend fun accessTokenLocationCheck(token: String): Boolean {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: ACCESS TOKEN LOCATION CHECK CALLED")

        return true
    }

    override fun biometricAuthErrorDialogUserRequestsUsePassWord() {
        super.biometricAuthErrorDialogUserRequestsUsePassWord()
        // Set after super so the view model shows loading once the password fallback is chosen.
        viewModel.loadingView.setValue(true)

        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: BIOMETRIC AUTH ERROR DIALOG USER REQUESTS PASSWORD")
    }

    override fun biometricPromptCancelled(cancelReason: Int) {
        super.biometricPromptCancelled(cancelReason)
        // 7 is the biometric lockout error code
        if (cancelReason == 7) {
            // Any other reason, for example 10, writes false, so a dialog flag left true by an
            // earlier lockout is cleared.
            viewModel.errorDialogData.setValue(true)
        } else {
            viewModel.errorDialogData.setValue(false)
        }

        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: BIOMETRIC PROMPT CANCELLED")
    }

    override fun didFindUserID(userId: String) {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: DID FIND USER ID")
    }

    override fun didUpdateSession(session: Session?) {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: DID UPDATE SESSION")
    }

    override fun frontDoorDidAppear() {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: FRONT DOOR DID APPEAR")
    }

    override fun onDeactivateCalled() {
        super.onDeactivateCalled()
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: ON DEACTIVATE CALLED")
    }

    override fun onDeactivateContinueClicked() {
        super.onDeactivateContinueClicked()
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: ON DEACTIVATE CONTINUE CLICKED")
    }

    override fun onDeactivateFlowCanceled() {
        super.onDeactivateFlowCanceled()
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: ON DEACTIVATE FLOW CANCELLED")
    }

    /**
     * Defers entirely to the interface's default; the override adds no behavior.
     */
    override fun onNotReadyToAddBiometricsGateCheck() {
        super.onNotReadyToAddBiometricsGateCheck()
    }

    override fun overrideRegistrationSignInFlowBehavior() {
        super.overrideRegistrationSignInFlowBehavior()
    }

    override suspend fun shouldAllowSignIn(): Boolean {
        // Sign-in is never blocked by this handler.
        return true
    }

    override fun shouldCallSignInHelpNumberForContactUsRedirect() {
        super.shouldCallSignInHelpNumberForContactUsRedirect()
    }

    override fun willDisplayBiometricPrompt() {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: WILL DISPLAY BIOMETRIC PROMPT")
    }

    override fun willDisplayError(error: AuthError) {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: WILL DISPLAY ERROR")
    }

    override fun willDisplayInterrupt(interrupt: AuthInterrupt) {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: WILL DISPLAY INTERRUPT")
    }

    override fun willFinishDisplayingBiometricPrompt() {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: WILL FINISH DISPLAYING BIOMETRIC PROMPT")
        // Marks the prompt as finished only after logging; no other callback here resets this
        // flag.
        viewModel.biometricPromptFinished.setValue(true)
    }

    override fun willFinishDisplayingError() {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: WILL FINISH DISPLAYING ERROR")
    }

    override fun willFinishDisplayingInterrupt() {
        AppConfig.appLog("LOG_CHECK", "AUTH EVENT HANDLER: WILL FINISH DISPLAYING INTERRUPT")
    }
}
