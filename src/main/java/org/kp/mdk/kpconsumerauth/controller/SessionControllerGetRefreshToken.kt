/*
 * Refreshes tokens without user input: it reads the stored refresh token and asks the auth
 * repository for new tokens on the caller's coroutine context, then hands the result to the
 * ReauthResultHandler.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal suspend fun getRefreshTokenInBackground(handler: ReauthResultHandler) {
    with(SessionController) {
        val refreshToken = refreshTokenController.retrieveRefreshToken(mContext)

        val newTokens: Result<Tokens, AuthError> =
            DaggerWrapper.getComponent(mContext).getAuthRepository().refreshTokens(refreshToken)

        // Only result handling moves to the main dispatcher.
        withContext(Dispatchers.Main) {
            newTokens.handleRefreshResult(handler)
        }
    }
}
