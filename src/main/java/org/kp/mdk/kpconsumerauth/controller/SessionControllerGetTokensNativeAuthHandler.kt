/*
 * Native flow handler that forwards each token result to SessionController.processAuthResult.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.NativeAuthenticationFlowHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

class SessionControllerGetTokensNativeAuthHandler : NativeAuthenticationFlowHandler {
    override suspend fun authenticationFlowResult(result: Result<Tokens, AuthError>) {
        SessionController.processAuthResult(result)
    }

    /**
     * Does nothing, so request-start notifications have no effect here.
     */
    override fun authenticationRequestStarted() {
    }
}
