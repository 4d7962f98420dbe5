/*
 * Runs sign-out as a callable action: writes a sign-off audit entry if the session has a user,
 * revokes the refresh token, clears stored sessions, resets the signed-in preference and logs an
 * analytics event.
 */
package org.kp.mdk.kpconsumerauth.controller

import app.analytics.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

internal class SignOutAction(private val signOutHandler: SignOutHandler) : () -> Unit {
    override fun invoke() {
        SessionController.session?.getUser()?.let {
            SessionController.signOffAuditLogHelper()
        }
        SessionController.refreshTokenController.revokeRefreshToken(SessionController.mContext, SessionController.oauthRequestBuilder, SessionController.oauthRequests)
        SessionController.clearStoredSessions()
        SessionController.getPreferenceController(SessionController.mContext).setOauthUserPreviouslySignedIn(false)
        DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().createAnalyticsEntry(SessionController.mContext, "Signed-Out", null, AnalyticsTracker.EventType.VIEW)
        // The handler fires only after each cleanup call above has returned.
        signOutHandler.onSignOutCompletion()
    }
}
