/*
 * Suspending callbacks for an accepted OTP code, or for a failure that carries an AuthError.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface MfaFlowHandler: Serializable {
    suspend fun onCodeAccepted()
    suspend fun onOtpFailure(error: AuthError)
}
