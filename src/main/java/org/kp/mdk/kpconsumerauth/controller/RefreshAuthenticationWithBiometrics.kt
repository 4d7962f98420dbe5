/*
 * Refreshes tokens from a given refresh token. The repository call runs on the IO dispatcher, and
 * its result is then handled on the main dispatcher. Successful tokens go to
 * processTokenResponseOrError, and a failure is returned to oAuthHandler as an Err with null as
 * the third argument.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.mdk.kpconsumerauth.controller.SessionController.mContext
import org.kp.mdk.kpconsumerauth.controller.SessionController.oAuthHandler
import org.kp.mdk.kpconsumerauth.controller.SessionController.processTokenResponseOrError
import org.kp.mdk.kpconsumerauth.controller.SessionController.returnSession
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err

internal suspend fun refreshAuthenticationWithBiometrics(
    refreshToken: String) {
    withContext(Dispatchers.IO) {
        DaggerWrapper.getComponent(mContext).getAuthRepository()
            .refreshTokens(refreshToken)
            .also {
                // The result is handled on Main, so token processing and the handler callback run
                // on the main thread rather than on IO.
                withContext(Dispatchers.Main) {
                    it.mapSuspending { tokens -> processTokenResponseOrError(tokens) }
                        .mapFailureSuspending { error ->
                            returnSession(
                                Err(error),
                                oAuthHandler,
                                null
                            )
                        }
                }
            }
    }
}
