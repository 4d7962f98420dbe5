/*
 * Starts a biometric gate check, with the caller's callback wrapped in GateCheckBiometricCallback.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricPrompt.AuthenticationCallback

internal fun showBiometricForGateCheck(
    isEnrolling: Boolean,
    hostActivity: FragmentActivity?,
    callback: AuthenticationCallback?
) {
    SessionController.biometricsWrapper.initBiometric(
        isEnrolling,
        hostActivity ?: SessionController.activity,
        GateCheckBiometricCallback(isEnrolling, callback)
    )
    SessionController.biometricsWrapper.biometricGateCheck()
}
