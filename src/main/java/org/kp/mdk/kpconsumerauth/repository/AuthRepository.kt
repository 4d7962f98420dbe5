/*
 * Runs the network steps of a native sign-in flow, building each request from the environment,
 * client and OAuth configuration. Every call gets a fresh analytics tag and timing from the lib
 * util, starts the timing, and hands the request to getResponse. getResponse executes it on a
 * handler from the KPRequestDecorator and stops the timing with the status code. Flow-start and
 * code requests attach SecurityUtil's code challenge, while the token request attaches its code
 * verifier.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context

import com.dynatrace.android.agent.WebRequestTiming

import com.google.gson.GsonBuilder

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.AuthCodeRequest
import org.kp.mdk.kpconsumerauth.request.AuthZCodeRequest
import org.kp.mdk.kpconsumerauth.request.CheckOTP
import org.kp.mdk.kpconsumerauth.request.ContinueAuthenticationRequest
import org.kp.mdk.kpconsumerauth.request.CredentialsStatusRequest
import org.kp.mdk.kpconsumerauth.request.CurrentStateRequest
import org.kp.mdk.kpconsumerauth.request.DeviceProfileRequest
import org.kp.mdk.kpconsumerauth.request.FlowIdRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.MFAConfigRequest
import org.kp.mdk.kpconsumerauth.request.OTPRequest
import org.kp.mdk.kpconsumerauth.request.RefreshRequest
import org.kp.mdk.kpconsumerauth.request.TokenRequest
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil

import network.NetworkResponse

class AuthRepository(private val context: Context,
                     private val envConfig: EnvironmentConfig,
                     private val clientInfo: ClientInfo,
                     private val oAuthClientInfo: OAuthClientInfo,
                     private val errorBuilder: NativeAuthErrorBuilder,
                     private val decorator: KPRequestDecorator,
                     private val networkUtils: NetworkUtils) {

    /**
     * A new decorated handler is taken for every request, and the call blocks until the response
     * returns. Success is the response's own flag, so unlike AEMRepository a blank body does not
     * count as a failure here.
     */
    private fun getResponse(request: BaseRequestConfig, timing: WebRequestTiming?): NetworkResponse {
        val requestHandler = decorator.decorateRequestHandler()
        val response = requestHandler.execute(request)
        timing?.let {
            DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(it, request.url, response.statusCode, response.isSuccessful)
        }
        return response
    }

    /**
     * Because the function is inline, the block's value becomes the result. When there is no
     * network the block never runs, so no tag, timing or request is created.
     */
    private inline fun requireNetwork(block: () -> Result<Tokens, AuthError>): Result<Tokens, AuthError> =
        if (networkUtils.isNetworkAvailable()) block() else Err(networkUtils.createNoNetworkAuthError())

    internal fun continueAuth(flowId: String): NetworkResponse {
        // The first part of the pair is passed to the request as its tag. The second part may be
        // null, in which case no timing is started or stopped.
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(ContinueAuthenticationRequest(envConfig, clientInfo, flowId, tag), timing)
    }

    internal fun getAuthCode(): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        // Identical to getAuthZCode apart from the request class; both send the code challenge
        // read at call time.
        return getResponse(AuthCodeRequest(envConfig, clientInfo, oAuthClientInfo, tag, SecurityUtil.getCodeChallenge()), timing)
    }

    internal fun getAuthZCode(): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(AuthZCodeRequest(envConfig, clientInfo, oAuthClientInfo, tag, SecurityUtil.getCodeChallenge()), timing)
    }

    /**
     * The credentials go straight into the request object. Nothing here validates them or checks
     * connectivity.
     */
    internal fun getCredentialsStatus(flowId: String, userName: String, password: String): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(CredentialsStatusRequest(envConfig, clientInfo, flowId, userName, password, tag), timing)
    }

    internal fun getCurrentState(flowId: String): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(CurrentStateRequest(envConfig, clientInfo, flowId, tag), timing)
    }

    /**
     * This call takes no flowId, unlike the continue, credentials, state, MFA, OTP and
     * device-profile calls, which all need one.
     */
    internal fun getFlowId(): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(FlowIdRequest(envConfig, clientInfo, oAuthClientInfo, tag, SecurityUtil.getCodeChallenge()), timing)
    }

    internal fun getMFAConfiguration(flowId: String): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(MFAConfigRequest(envConfig, clientInfo, flowId, tag), timing)
    }

    internal fun getTokens(authCode: String): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        // This call attaches SecurityUtil's code verifier rather than the challenge, read at the
        // moment of the call.
        return getResponse(TokenRequest(envConfig, clientInfo, oAuthClientInfo, authCode, tag, SecurityUtil.getCodeVerifier()), timing)
    }

    /**
     * This is the only call here that checks connectivity and maps the response into a Result. The
     * others return the raw NetworkResponse and leave status handling to the caller.
     */
    fun refreshTokens(refreshToken: String): Result<Tokens, AuthError> =
        requireNetwork {
            // This runs only after the connectivity check passes, so the offline path records no
            // timing.
            val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
            timing?.startWebRequestTiming()
            val response = getResponse(RefreshRequest(envConfig, clientInfo, refreshToken, tag), timing)
            if (response.isSuccessful) {
                try {
                    // The body is parsed with a default Gson. If parsing throws, for example
                    // because the body isn't JSON, the generic system error is returned instead of
                    // the exception.
                    val tokens = GsonBuilder().create().fromJson(response.response, Tokens::class.java)
                    Success(tokens)
                } catch (e: Exception) {
                    Err(errorBuilder.generateGenericSystemError())
                }
            } else {
                // For a non-2xx status the Result comes entirely from
                // errorBuilder.getRefreshError, which receives the whole response.
                errorBuilder.getRefreshError(response)
            }
        }

    internal fun requestOTP(flowId: String, target: String): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(OTPRequest(envConfig, clientInfo, flowId, tag, target), timing)
    }


    /**
     * Public, unlike the other calls that return a raw NetworkResponse, so callers outside the
     * module can send the device profile for a flow.
     */
    fun sendDeviceProfile(flowId: String): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(DeviceProfileRequest(envConfig, clientInfo, flowId, tag), timing)
    }


    /**
     * The OTP is sent with the same flowId used by requestOTP; the outcome is left in the
     * NetworkResponse for the caller to interpret.
     */
    internal fun sendOTP(flowId: String, otp: String): NetworkResponse {
        val (tag, timing) = kotlin.run { DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context) }
        timing?.startWebRequestTiming()
        return getResponse(CheckOTP(envConfig, clientInfo, flowId, tag, otp), timing)
    }

}
