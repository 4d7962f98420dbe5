/*
 * Starts biometric enrollment. It stores a FragmentHostActivity as SessionController.activity,
 * notifies the event handler and sets the enroll prompt text. It then gives the wrapper an
 * EnrollBiometricPromptCallback that holds the continuation and runs the gate check. The callback
 * resumes the continuation; this method does not.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity

internal class EnrollBiometricDialogCoroutine(private val cancellableContinuation: CancellableContinuation<Unit>?) {
    suspend fun show() {
        // The cast throws ClassCastException if startActivity() returns any other activity type.
        // The callback later finishes this stored activity.
        SessionController.activity = SessionController.startActivity() as FragmentHostActivity
        SessionController.mEventHandler?.willDisplayBiometricPrompt()
        SessionController.biometricsWrapper.setBiometricPromptEnrollCustomText(
                SessionController.mContext.getString(R.string.kpca_biometrics_enroll_title),
                SessionController.mContext.getString(R.string.kpca_biometrics_enroll_message))
        SessionController.biometricsWrapper.initBiometric(true,
                SessionController.activity, EnrollBiometricPromptCallback(cancellableContinuation)
        )
        SessionController.biometricsWrapper.biometricGateCheck()
    }
}
