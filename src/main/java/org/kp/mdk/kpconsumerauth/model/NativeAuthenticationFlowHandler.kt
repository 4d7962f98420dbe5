/*
 * Receives notice that native authentication started, and a suspending result of Tokens or
 * AuthError.
 */
package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface NativeAuthenticationFlowHandler {
    suspend fun authenticationFlowResult(result: Result<Tokens,AuthError>)

    fun authenticationRequestStarted()
}
