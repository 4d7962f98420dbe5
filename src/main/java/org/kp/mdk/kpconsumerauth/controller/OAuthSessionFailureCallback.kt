/*
 * Handles a failed OAuth sign-in by reporting the error's code, title and description to
 * analytics, then passing the same error to the session handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import analytics.KPAnalyticsError
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class OAuthSessionFailureCallback(private val oAuthHandler: OAuthSessionHandler) :
    (AuthError) -> Unit {
    override fun invoke(error: AuthError) {
        DaggerWrapper.getComponent(SessionController.mContext).getKPAnalytics().reportError(
            KPAnalyticsError(
                error.code,
                error.title,
                error.description
            )
        )
        // Analytics reporting runs first; if it throws, the handler never receives the failure.
        oAuthHandler.failure(error)
    }
}
