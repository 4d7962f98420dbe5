/*
 * Signs the current session out by revoking stored tokens over OAuth where needed, clearing stored
 * sessions, telling the handler and then recording a "Session Signed-Out" analytics view event.
 */
package org.kp.mdk.kpconsumerauth.controller

import app.analytics.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

internal class SessionSignOutAction(private val signOutHandler: SignOutHandler) : () -> Unit {

    override fun invoke() {
        var clearedRefreshToken = false
        val refreshTokenController = SessionController.refreshTokenController
        if (refreshTokenController.refreshTokenExists(SessionController.mContext)) {
            refreshTokenController.clearLastValidatedTime()
            // The refresh token is revoked only when biometric opt-in is off. With opt-in on, the
            // token stays stored and only its last validated time is cleared.
            if (!SessionController.getPreferenceController(SessionController.mContext).biometricOptIn) {
                refreshTokenController.revokeRefreshToken(SessionController.mContext, SessionController.oauthRequestBuilder, SessionController.oauthRequests)
                clearedRefreshToken = true
            }
        }

        // The audit log and access-token revocation both need a non-empty access token and a
        // non-null user.
        if (!SessionController.session?.getAccessToken().isNullOrEmpty() && SessionController.session?.getUser() != null) {
            SessionController.signOffAuditLogHelper()

            // The access token is revoked only if no refresh token was revoked above, so at most
            // one revoke call is made.
            if (!clearedRefreshToken) {
                refreshTokenController.revokeAccessToken(
                    SessionController.mContext, SessionController.oauthRequestBuilder,
                    SessionController.oauthRequests,
                    SessionController.session?.getAccessToken()
                )
            }
        }

        SessionController.clearStoredSessions()
        signOutHandler.onSessionSignOutCompletion()
        DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().createAnalyticsEntry(SessionController.mContext, "Session Signed-Out", null, AnalyticsTracker.EventType.VIEW)
    }
}
