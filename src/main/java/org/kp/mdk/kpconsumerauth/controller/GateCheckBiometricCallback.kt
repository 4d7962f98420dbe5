/*
 * Wraps a caller's biometric AuthenticationCallback so that each prompt outcome first updates
 * shared SessionController state and then reaches the caller. When isEnrolling is true, success
 * saves biometric opt-in as true, and an error or failure saves it as false. Error and success
 * also finish the session activity if one has been set. Failure leaves that activity open.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler

class GateCheckBiometricCallback(
    private val isEnrolling: Boolean,
    private val callback: AuthenticationCallback?
) : AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        if (isEnrolling) {
            SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(false)
        }
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
        SessionController.mEventHandler?.biometricPromptCancelled(errorCode)
        ProgressHandler.hideProgressBar()
        // activity is lateinit; finish it only once it has been set
        if (runCatching { SessionController.activity }.isSuccess) {
            SessionController.activity.finish()
        }
        // The wrapped callback hears of the error only after the event handler, the progress bar
        // and the activity have been dealt with.
        callback?.onAuthenticationError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        if (isEnrolling) {
            SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(false)
        }
        // Unlike error and success, failure forwards to the wrapped callback before notifying the
        // event handler. It also finishes no activity, since the prompt stays up after a
        // non-matching biometric.
        callback?.onAuthenticationFailed()
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
        SessionController.initializedAuditLogHelper.sendAuditLog(SessionController.mContext, AuditLog.AuditLogType.FINGERPRINT_SCAN_FAILED)
    }

    override fun onAuthenticationSucceeded(result: AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        if (isEnrolling) {
            SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(true)
        }
        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
        // Success forwards before the activity is finished, which is the reverse of the order in
        // onAuthenticationError.
        callback?.onAuthenticationSucceeded(result)
        // activity is lateinit; finish it only once it has been set
        if (runCatching { SessionController.activity }.isSuccess) {
            SessionController.activity.finish()
        }
    }
}
