/*
 * Callable check that asks SessionController.biometricsWrapper whether biometrics are ready, using
 * the stored context.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

internal class BiometricsReadyCheck(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SessionController.biometricsWrapper.isBiometricsReadyToUse(context)
    }
}
