package app.asynctask

import android.content.Context
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.dialogs.FontUtils
import app.util3.AppUtils
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Handles authentication token refresh events for the application.
 * Implements OAuthRefreshHandler interface to process successful and failed authentication attempts.
 * Saves new access tokens and updates user login information upon successful refresh.
 * Also handles analytics event processing for authentication state changes.
 *
 * @property context The application context used for analytics and token storage
 */
class TokenRefreshHandler(private val context: Context) :
        OAuthRefreshHandler {
    override fun onSuccessfullReauthentication(session: OAuthSession) {
        // A blank token is ignored entirely: nothing is logged, cleared or saved.
        if (!AppUtils.isBlank(session.accessToken)) {
            val tracker: AnalyticsTracker? = Analytics.getInstance()
            // The event is logged only when an analytics instance exists.
            if (tracker != null) {
                Analytics.logEvent(context, "access_token_refresh_success")
            }
            val accessToken = session.accessToken
            // Old auth state is cleared before the new token is saved, so the save comes last.
            FontUtils.clearAuthState()
            FontUtils.saveAccessToken(accessToken)
            // The login id is read from the refreshed token, not the old one.
            AppUtils.extractLoginId(context, accessToken)
        }
    }

    override fun onFailedReauthentication(authError: AuthError) {
        // A failed refresh is only logged; stored tokens and login data are left unchanged.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(context, "access_token_refresh_fail")
        }
    }
}
