/*
 * Runs a reauthentication attempt each time it is invoked. When a refresh token is stored and
 * needs no revalidation, it asks SessionController for a refreshed session and passes either the
 * session or the error to the supplied OAuthRefreshHandler. Otherwise it falls back to native
 * sign-in, and the handler gets no callback from this class.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.controller.SessionController.getRefreshToken
import org.kp.mdk.kpconsumerauth.controller.SessionController.mContext
import org.kp.mdk.kpconsumerauth.controller.SessionController.refreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController.showNativeSignIn
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class RefreshAuthenticationLambda(
    val handler: OAuthRefreshHandler
) : () -> Unit {
    override fun invoke() {
        val refreshExists = refreshTokenController.refreshTokenExists(mContext)
        // Both conditions must hold, so a stored token that still needs revalidation is sent to
        // native sign-in instead of being refreshed.
        if (refreshExists && !refreshTokenController.needsReValidation()) {
            getRefreshToken(object : ReauthResultHandler {
                override fun reauthResultAvailable(session: OAuthSession) {
                    handler.onSuccessfullReauthentication(session)
                }

                override fun reauthResultAvailable(authError: AuthError) {
                    handler.onFailedReauthentication(authError)
                }
            })
        } else {
            showNativeSignIn()
        }
    }
}
