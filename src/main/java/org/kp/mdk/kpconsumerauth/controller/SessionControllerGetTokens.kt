/*
 * Starts native sign-in by giving the injected instruction controller a fresh handler, then
 * issuing GET_FLOW_ID with the given credentials.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Instruction

internal suspend fun getTokens(
    userName: String,
    password: String,
) {
    val nativeAuthHandler = SessionControllerGetTokensNativeAuthHandler()
    with(DaggerWrapper.getComponent(SessionController.mContext).getAuthenticationInstructionController()) {
        // The handler is set before handleInstruction, so flow results reach it.
        nativeAuthFlowHandler = nativeAuthHandler
        handleInstruction(userName, password, Instruction.GET_FLOW_ID)
    }
}
