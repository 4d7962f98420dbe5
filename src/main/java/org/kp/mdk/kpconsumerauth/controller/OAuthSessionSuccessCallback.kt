/*
 * Completes a successful sign-in. When the session carries an access token, it logs analytics,
 * marks first sign-in in preferences, stores a new OAuthSession on SessionController, passes that
 * session to the handler and then tries to close the sign-in screen. A session without an access
 * token goes to SessionController.handleOAuthFailure instead. All shared state lives on the
 * SessionController singleton, which is read through with(SessionController).
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.util.LibUtil
import app.analytics.AnalyticsTracker

internal class OAuthSessionSuccessCallback(private val oAuthHandler: OAuthSessionHandler) :
    (Session) -> Unit {
    override fun invoke(session: Session) {
        if (session.getAccessToken() != null) {
            with(SessionController) {
                val libUtil: LibUtil = DaggerWrapper.getComponent(mContext).getLibUtil()
                libUtil.createAnalyticsEntry(
                    mContext,
                    "Signed in Through Ping Access Token",
                    null,
                    AnalyticsTracker.EventType.VIEW
                )
                getPreferenceController(mContext).setIsFirstTimeSignin()
                // The session is built from mOauthAccessToken, not from getAccessToken(). If that
                // field is null, oAuthSession becomes null and the handler is never told of
                // success, although the preference flag and first analytics entry were already
                // written.
                oAuthSession = session.mOauthAccessToken?.let { OAuthSession(it, session.mUser) }

                oAuthSession?.let { authSession ->
                    oAuthHandler.success(authSession)
                    DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(
                        mContext,
                        "Signed in successfully",
                        null,
                        AnalyticsTracker.EventType.VIEW
                    )
                    // A failure to dismiss is only logged, and autoFillUsernameHint stays set when
                    // dismissal throws.
                    try {
                        fragmentHelper.fragmentOnBackPressedLogic()
                        autoFillUsernameHint = null
                    } catch (exp: Exception) {
                        deviceLog?.e(TAG, "Failed to dismiss sign in view: $exp")
                    }
                }
                // The audit log is sent whether or not an OAuthSession was built.
                if (userAuthenticatingWithBiometrics) {
                    initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.SIGN_ON_FINGERPRINT)
                }
            }
        } else {
            SessionController.handleOAuthFailure(oAuthHandler)
        }
    }
}
