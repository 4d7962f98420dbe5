/*
 * Handles the result of the biometric enrollment prompt. On an error or cancel, it records the
 * user as previously signed in with biometric opt-in off. On success, it creates the biometric
 * session and records opt-in on. Both paths finish SessionController.activity and resume the
 * waiting continuation, if there is one, so the suspended enroll caller continues.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import androidx.biometric.BiometricPrompt
import kotlin.coroutines.resume

class EnrollBiometricPromptCallback(private val cancellableContinuation: CancellableContinuation<Unit>?) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
        SessionController.mEventHandler?.biometricPromptCancelled(errorCode)
        SessionController.getPreferenceController(SessionController.mContext)
                .setOauthUserPreviouslySignedIn(true)
        SessionController.getPreferenceController(SessionController.mContext)
                .saveBiometricOptIn(false)
        SessionController.activity.finish()
        // Resumed only in the final callbacks, because resuming a CancellableContinuation a second
        // time throws IllegalStateException.
        cancellableContinuation?.resume(Unit)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
        SessionController.activity.finish()
        SessionController.handleFPAuthSessionCreation(SessionController.session)
        SessionController.getPreferenceController(SessionController.mContext)
                .setOauthUserPreviouslySignedIn(true)
        SessionController.getPreferenceController(SessionController.mContext)
                .saveBiometricOptIn(true)
        cancellableContinuation?.resume(Unit)
    }

    /**
     * A biometric that does not match is not final. The prompt stays open, and the continuation is
     * not resumed here.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
    }
}
