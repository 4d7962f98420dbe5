/*
 * Callable check that asks SessionController.biometricsWrapper whether biometric hardware exists,
 * using the stored context.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

internal class BiometricHardwareAvailableCheck(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SessionController.biometricsWrapper.isBiometricHardwareAvailable(context)
    }
}
