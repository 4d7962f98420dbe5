package org.kp.mdk.kpconsumerauth.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel

import kotlin.UninitializedPropertyAccessException

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuthenticationType
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.OAuthRequestErrorFactory
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.StringUtils

import network.NetworkResponse
import network.RequestHandler

import com.dynatrace.android.agent.WebRequestTiming

@Suppress("NewApi")
public class OauthResultViewModel( private val executorImpl: Executor = ExecutorImpl()) : ViewModel() {
    /**
     * Assigned only inside oamRequest's background block.
     */
    private lateinit var oamResponse: NetworkResponse
    private val TAG = "OauthResultViewModel"
    private var mAuthState: AuthState? = null
    internal lateinit var mContext: Context
    internal var mSessionController: SessionController = SessionController
    internal lateinit var mAuthService: AuthorizationService
    internal var oauthRequests: OauthRequests = OauthRequests

    private val oamRequestHandlerBuilder by lazy {
        RequestHandler.Builder()
    }

    /**
     * Built from the same builder instance that is also passed to oamRequest.
     */
    private val oamRequestHandler by lazy {
        RequestHandler(oamRequestHandlerBuilder)
    }

    internal fun setContext(ctx: Context) {
        mContext = ctx
    }

    /**
     * Method to handle authorization based on the response intent (authorization response or authorization exception)
     *
     */
    public fun processAuthorization(context: Context?, responseIntent: Intent?) {
        context?.also {
            initAuthServices(it)
        }

        responseIntent?.let { it ->
            Log.d(TAG, "Intent received")
            val authResponse = AuthorizationResponse.fromIntent(it)
            val authException = AuthorizationException.fromIntent(it)

            if (authResponse != null || authException != null) {
                mAuthState = getAuthState(authResponse, authException)
            }
            // An authorization response takes precedence over an exception. If the intent carries
            // neither, a sign-in error is returned.
            if (authResponse != null) {
                getToken(authResponse)
            } else if (authException != null) {
                Log.e(TAG, "Authorization failed: $authException")
                processAuthorizationException(authException)
            } else {
                Log.e(TAG, "Intent carries no authorization result")
                returnError(
                    AuthError(
                        "",
                        mContext.getString(R.string.kpca_sign_in_error),
                        mContext.getString(R.string.kpca_settings_login_fail_connect)
                    )
                )
            }
        } ?: run {
            Log.e(TAG, "No Intent received")
        }
    }

    internal fun initAuthServices(context: Context) {
        // The first context supplied is kept. Later calls never replace it.
        if (!this::mContext.isInitialized)
            setContext(context)

        if (!this::mAuthService.isInitialized) {
            mAuthService = DaggerWrapper.getComponent(mContext).getAuthorizationService()
        }
    }

    public fun processAuthorizationException(authException: AuthorizationException) {
        // Requires mContext, so initAuthServices must have run with a non-null context.
        val error = OAuthRequestErrorFactory().getAuthError(mContext, authException)
        returnError(error)
    }

    public fun getAuthState(
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?
    ): AuthState {
        return AuthState(authResponse, authException)
    }

    /**
     * Get Token with the Authorization code
     *
     * @param response
     */
    public fun getToken(response: AuthorizationResponse) {
        // Throws before any background work starts, so an uninitialized session controller fails
        // on the caller's thread.
        if (!mSessionController.isInitialized) throw UninitializedPropertyAccessException()

        // Without an authorization code this returns silently, with no error sent and no activity
        // finished.
        val authCode = response.authorizationCode ?: return
        executorImpl.launchIO {
            try {
                // Exchange the authorization code for tokens and process the result, otherwise return a sign-in error
                val tokenResponse =
                    oauthRequests.exchangeAuthCodeForTokenRequest(
                        authCode,
                        response.request.codeVerifier
                    )
                val isSuccessful = tokenResponse.isSuccessful
                if (isSuccessful) {
                    processTokenExchangeResponse(
                        oauthRequests.convertResponseToTokenResponse(
                            tokenResponse
                        )
                    )
                } else if (!isSuccessful) {
                    // A non-successful token response is reported as a sign-in error with an empty
                    // code.
                    val errorMsg = mContext.getString(R.string.kpca_settings_login_fail_connect)
                    val error = AuthError(
                        "",
                        mContext.getString(R.string.kpca_sign_in_error),
                        errorMsg
                    )
                    returnError(error)
                }
            } catch (e: Exception) {
                val exceptionMessage = e.localizedMessage
                if (exceptionMessage != null) {
                    Log.d("MDK_Token_Exchange_Error", exceptionMessage)
                }
                returnError(
                    AuthError(
                        "",
                        mContext.getString(R.string.kpca_sign_in_error),
                        mContext.getString(R.string.kpca_settings_login_fail_connect)
                    )
                )
            }
        }

    }

    /**
     * Process Token Response and make the OAM call if oam authentication required
     *
     * @param tokenResponse
     */
    public fun processTokenExchangeResponse(tokenResponse: TokenResponse?) {
        mSessionController.autoFillUsernameHint = null

        // The tag and timing are read once here. The tag goes into the OAM request and the timing
        // spans the OAM call.
        val (tag, timing) = DaggerWrapper.getComponent(mContext)
            .getDynaTraceUtil().getTagAndTiming()

        //If OAuth Token Exchange Response is successful and if we need to make OAM call
        if (tokenResponse != null) {
            // For OAM_AND_OAUTH the session is returned only after the OAM call, and only if an
            // access token is present. With a null token nothing is returned.
            if (mSessionController.authenticationType == AuthenticationType.OAM_AND_OAUTH) {
                val access_token = tokenResponse.accessToken
                access_token?.also {
                    oamRequest(
                        tokenResponse,
                        getOAMRequestBuilt(it, tag),
                        timing

                    )
                }
            }

            // OAUTH_ONLY returns the session directly. Unlike the OAM path, it does not call
            // finishActivity().
            if (mSessionController.authenticationType == AuthenticationType.OAUTH_ONLY) {
                completeRequestForSoftBiometricMigration(tokenResponse)
                if (this::mAuthService.isInitialized) mAuthService.dispose()
            }
        }
    }

    /**
     * Get the oamRequestBody to build the request
     *
     * @param accessToken
     */
    public fun getOAMRequestBuilt(accessToken: String, tag: String? = null): BaseRequestConfig {
        return OauthRequestBuilders.oamRequestBuilder(accessToken, tag)
    }

    /**
     * Make the OAM Network call and return the OAuth session with the token from the OAM response.
     *
     * @param tokenResponse
     * @param oamRequestBody
     */
    @VisibleForTesting
    internal fun oamRequest(
        tokenResponse: TokenResponse?,
        oamRequestBody: BaseRequestConfig, timing: WebRequestTiming? = null
    ) {
        // Ensures mAuthService exists for the dispose() call below, using the session controller's
        // context if this model's context was never set.
        initAuthServices(mSessionController.mContext)
        timing?.startWebRequestTiming()

        executorImpl.launchIO {
            oamResponse = oauthRequests.oamRequest(oamRequestBody, oamRequestHandlerBuilder, oamRequestHandler)
            timing?.also {
                val dynaTraceUtil = DaggerWrapper.getComponent(mContext).getDynaTraceUtil()
                // This URL is used only as the tracing label for the request.
                val url = "${mSessionController.mEnvironmentConfig.oAuthApiURL}/as/token.oauth2"
                val responseCode = oamResponse.statusCode
                val isSuccessful = oamResponse.isSuccessful
                dynaTraceUtil.stopRequestTracing(it, url, responseCode, isSuccessful)
            }
            val oreoToken = StringUtils.getAccessTokenFromOAMResponse(oamResponse)
            // The session is returned before mAuthService.dispose() and finishActivity().
            SessionController.returnOAuthSession(tokenResponse, oreoToken, null, false)
            mAuthService.dispose()
            finishActivity()
        }
    }

    @VisibleForTesting
    internal fun completeRequestForSoftBiometricMigration(tokenResponse: TokenResponse?) {
        mSessionController.returnOAuthSession(
            tokenResponse,
            null, null, false
        )

    }

    /**
     * Returns the oauth session to the client -
     * If there was error or cancelled then it sends the authError,
     * If there was error in the response from the server than
     * it sends authError
     */
    public fun returnError(authError: AuthError) {
        SessionController.returnOAuthSession(null, null, authError, false)
        mAuthService.dispose()
        finishActivity()
    }

    public fun finishActivity() {
        try {
            // If mContext is not an Activity, the cast fails and is only logged, so nothing is
            // finished.
            val oauthActivity: Activity = (mContext as Activity)
            oauthActivity.finish()
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
    }
}
