package org.kp.mdk.kpconsumerauth.controller

import androidx.fragment.app.FragmentActivity
import biometric.BiometricPromptCompat.PromptCallback

internal fun showBiometricForGateCheck(
    isEnrolling: Boolean,
    hostActivity: FragmentActivity?,
    callback: PromptCallback?
) {
    SessionController.biometricsWrapper.initBiometric(
        isEnrolling,
        hostActivity ?: SessionController.activity,
        GateCheckBiometricCallback(isEnrolling, callback)
    )
    SessionController.biometricsWrapper.biometricGateCheck()
}
