/*
 * Runs the SDK's OAuth network calls through RequestHandler and turns token answers into AppAuth
 * objects. revokeToken blocks its caller until the shared executor finishes the call, while the
 * other calls run on the calling thread. exchangeAuthCodeForTokenRequest records the authorization
 * code that convertResponseToTokenResponse later puts into the TokenRequest it rebuilds. The
 * conversion must therefore follow the exchange it belongs to.
 */
package org.kp.mdk.kpconsumerauth.request

import android.net.Uri
import android.util.Log
import java.util.concurrent.CountDownLatch

import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenResponse
import org.json.JSONException
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil

import network.RequestHandler

import network.NetworkResponse

object OauthRequests {
    /**
     * Created on first use and shared by every revokeToken call.
     */
    internal val executor: Executor by lazy {
        ExecutorImpl()
    }
    private const val TAG = "OauthRequests"

    /**
     * Every call in this object goes through here; it only executes the request and logs the
     * response message.
     */
    internal fun kpNetworkingRequest(request: BaseRequestConfig, requestHandler: RequestHandler): NetworkResponse {
        val response = requestHandler.execute(request)
        Log.d(TAG, "KP Networking Request response: ${response.message}")
        return response
    }

    internal fun revokeToken(request: BaseRequestConfig): NetworkResponse? {
        var response: NetworkResponse? = null
        // Holds a single count, so the caller waits at await until the finally block below
        // releases it, whether the request succeeded or threw.
        val latch = CountDownLatch(1)
        val requestHandler = RequestHandler(RequestHandler.Builder().apply {
            enableCertCheck = true
        })
        executor.launchIO {
            try {
                response = kpNetworkingRequest(request, requestHandler)
                // A non-200 status is only logged, and the response is still returned to the
                // caller.
                if (response?.statusCode != 200) {
                    Log.e("Failed Request", response?.statusCode.toString())
                }
            } catch (e: Exception) {
                Log.e("Failed Request", e.localizedMessage ?: e.toString())
                // An exception becomes a synthetic response with status 0, so callers get a
                // response object instead of the exception.
                response = NetworkResponse("Failed Request", 0)
            } finally {
                latch.countDown()
            }
        }
        latch.await()
        return response
    }

    /** The code of the last exchange; the TokenResponse built from its answer names it. */
    private var exchangedAuthCode: String? = null

    /**
     * Posts the authorization code and its PKCE verifier to the token endpoint. Without a verifier
     * the one of the native flow's last challenge is sent.
     */
    internal fun exchangeAuthCodeForTokenRequest(
        authCode: String,
        codeVerifier: String? = SecurityUtil.getCodeVerifier()
    ): NetworkResponse {
        // Stored for convertResponseToTokenResponse, and a later exchange overwrites it.
        exchangedAuthCode = authCode
        val tag = DaggerWrapper.getComponent(SessionController.mContext).getDynaTraceUtil().getTagAndTiming().first
        // If a caller passes null explicitly, the default is skipped and an empty code_verifier
        // value is sent.
        val request = TokenRequest(
            SessionController.mEnvironmentConfig, SessionController.mClientInfo,
            SessionController.mOAuthClientInfo, authCode, tag, codeVerifier ?: ""
        )
        return kpNetworkingRequest(request, RequestHandler(RequestHandler.Builder().apply { enableCertCheck = true }))
    }

    /** The token endpoint's JSON answer as an AppAuth TokenResponse; null when the body is not one. */
    internal fun convertResponseToTokenResponse(response: NetworkResponse): TokenResponse? {
        val oAuthApiURL = SessionController.mEnvironmentConfig.oAuthApiURL
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse("$oAuthApiURL/as/authorization.oauth2"), Uri.parse("$oAuthApiURL/as/token.oauth2")
        )
        // Rebuilds an authorization-code TokenRequest against the same token endpoint so that the
        // builder can attach it to the parsed response. Only the JSON body is read here, and the
        // status code is not checked.
        val request = net.openid.appauth.TokenRequest.Builder(configuration, SessionController.mOAuthClientInfo.clientID)
            .setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
            .setAuthorizationCode(exchangedAuthCode)
            .setRedirectUri(Uri.parse(SessionController.mOAuthClientInfo.redirectURI))
            .build()
        return try {
            // A null body is parsed as "", which fails as JSON and yields null.
            TokenResponse.Builder(request).fromResponseJsonString(response.body ?: "").build()
        } catch (e: JSONException) {
            Log.e(TAG, "Token response not readable: ${e.localizedMessage}")
            null
        }
    }

    /** Runs the OAM request on the given handler, whose builder keeps the certificate check on. */
    internal fun oamRequest(
        request: BaseRequestConfig,
        requestHandlerBuilder: RequestHandler.Builder,
        requestHandler: RequestHandler
    ): NetworkResponse {
        requestHandlerBuilder.enableCertCheck = true
        return kpNetworkingRequest(request, requestHandler)
    }
}
