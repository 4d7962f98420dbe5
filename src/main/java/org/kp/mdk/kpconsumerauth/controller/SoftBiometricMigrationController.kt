package org.kp.mdk.kpconsumerauth.controller

import android.util.Log

import network.RequestHandler
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuthenticationType
import org.kp.mdk.kpconsumerauth.model.OAMAndOAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.OauthResultViewModel

import network.NetworkResponse

internal class SoftBiometricMigrationController(
    val username: String,
    val password: String,
    val preferenceController: PreferenceController,
    val sessionController: SessionController,
    val oauthRequests: OauthRequests
) {

    val tag = "BioMigration"

    internal fun backToNormalAuthenticationFlow() {
        Log.d(tag, "returning to classic Auth")
        // Both migration credentials are cleared before falling back, whichever branch runs below.
        sessionController.usernameForSoftBioMigration = null
        sessionController.passwordForSoftBiometricMigration = null

        // The cast must match the authentication type: OAUTH_ONLY uses OAuthSessionHandler, every
        // other type OAMAndOAuthSessionHandler. A mismatched handler throws ClassCastException.
        if (sessionController.authenticationType == AuthenticationType.OAUTH_ONLY) {
            sessionController.authenticate(sessionController.oAuthHandler as OAuthSessionHandler)
        } else {
            sessionController.authenticate(sessionController.oAuthHandler as OAMAndOAuthSessionHandler)
        }
    }

    internal fun getSignonFormTokenFromResponse(response: NetworkResponse): String? {
        // Group 2 is the form's action attribute up to its closing quote, and only the first match
        // is used. A null body is searched as empty text and gives null.
        val pageRegex = "(<form method=\"POST\" action=\")([^\"]*)(\" )"
        var signonToken: String? = null

        pageRegex.toRegex().find((response.body
            ?: ""), 0)?.groupValues?.let {
            signonToken = it[2]
        }

        return signonToken
    }

    internal fun getAuthCodeFromResponse(response: NetworkResponse): String? {
        var code: String? = null
        // Group 2 is the text after the first "code=", cut so it ends on a character other than
        // ']'. For example, "[...?code=abc]" gives "abc".
        val locationRegex = "(code=)(.*[^]])"

        locationRegex.toRegex().find(response.headers?.get("Location").toString(), 0)?.groupValues?.let {
            code = it[2]
        }
        return code
    }

    // step 1. check if migration should be done
    // step 2. request signonPage -> get signonFormToken
    // step 3. post to signon page
    //  -- happy case, scrape out signonFormToken from response body then sign on with it.
    //  -- unhappy case -> do normal auth flow.
    internal suspend fun handleSoftBiometricsMigration() {

        // step 1. check if migration should be done
        if (preferenceController.canUserAuthenticate(username, sessionController.mContext) == "false") {
            // Only the exact string "false" skips migration. Any other value continues with it.
            Log.d(tag, "User has already signed in once with new login system")
            backToNormalAuthenticationFlow()
            return
        }

        // step 2. request signonPage -> get signonFormToken
        val signonPageResponse = signonPageRequest()

        // step 3. post to signon page
        val signonResponse = getSignonFormTokenFromResponse(signonPageResponse)?.let {
            // A null token skips the sign-on request and falls back. The return leaves the suspend
            // function, so no later step runs.
            signonRequest(it)
        } ?: run {
            // -- unhappy case -> do normal auth flow.
            backToNormalAuthenticationFlow()
            return
        }

        // step 4. get the auth code
        val code = getAuthCodeFromResponse(signonResponse) ?: run {
            // -- unhappy case -> do normal auth flow.
            backToNormalAuthenticationFlow()
            return
        }

        // step 5. exchange code for tokens
        val tokenExchangeResponse = OauthRequests.exchangeAuthCodeForTokenRequest(code) ?: run {
            // A null exchange result also falls back to the classic flow.
            backToNormalAuthenticationFlow()
            return
        }

        // step 6. save tokens
        sessionController.startActivity()
        OauthResultViewModel().processTokenExchangeResponse(
            OauthRequests.convertResponseToTokenResponse(tokenExchangeResponse)
        )
        sessionController.activity.finish()
    }

    internal fun signonPageRequest(): NetworkResponse {
        val dtTraceUtil = DaggerWrapper.getComponent(SessionController.mContext).getDynaTraceUtil()
        val urlTag = dtTraceUtil.getTagAndTiming()
        val urlString = urlTag.first
        val timing = urlTag.second

        val request = OauthRequestBuilders.pingPageRequestBuilder(urlString)
        timing.startWebRequestTiming()
        val response = oauthRequests.kpnetworkingRequest(
            request, RequestHandler(RequestHandler.Builder().apply { enableCertCheck = true })
        )

        // The trace uses the fixed authorization path, not urlString.
        DaggerWrapper.getComponent(SessionController.mContext).getDynaTraceUtil().stopRequestTracing(
            timing,
            SessionController.mEnvironmentConfig.oAuthApiURL + "/as/authorization.oauth2",
            response.statusCode,
            response.isSuccessful
        )

        return response
    }

    internal fun signonRequest(signOnFormToken: String): NetworkResponse {
        val dtTraceUtil = DaggerWrapper.getComponent(SessionController.mContext).getDynaTraceUtil()
        val urlTag = dtTraceUtil.getTagAndTiming()
        val urlString = urlTag.first
        val timing = urlTag.second

        val signonRequest = OauthRequestBuilders.signOnRequestBuilder(username, password, signOnFormToken, urlString)
        timing.startWebRequestTiming()
        val response = oauthRequests.kpnetworkingRequest(
            signonRequest, RequestHandler(RequestHandler.Builder().apply { enableCertCheck = true })
        )

        DaggerWrapper.getComponent(SessionController.mContext).getDynaTraceUtil().stopRequestTracing(
            timing,
            SessionController.mEnvironmentConfig.oAuthApiURL + signOnFormToken,
            response.statusCode,
            response.isSuccessful
        )
        return response
    }
}
