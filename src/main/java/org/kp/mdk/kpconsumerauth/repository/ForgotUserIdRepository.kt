/*
 * Looks up a forgotten user ID. getUserId gets a tag and timing from the library utility, then
 * sends a ForgotUserIdRequest built from the injected client and environment config, and routes
 * the response by HTTP success. A successful response is parsed with Gson. If its errors field is
 * set, the first error code is mapped to an AuthError through the factory; otherwise the parsed
 * body is returned as Success. Non-successful responses and unparseable bodies both become a
 * generic system error. When timing is present, it is stopped against apiURL plus the fixed
 * user-id path, with a flag for the outcome.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dynatrace.android.agent.WebRequestTiming
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Errors
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory
import org.kp.mdk.kpconsumerauth.request.ForgotUserIdRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.log.KaiserDeviceLog
import network.NetworkResponse

class ForgotUserIdRepository(
    private val context: Context,
    private val envConfig: EnvironmentConfig,
    private val clientInfo: ClientInfo,
    private val decorator: KPRequestDecorator,
    private val userIdErrorFactory: UserIdErrorFactory,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val deviceLog: KaiserDeviceLog?
) {

    private fun getBusinessError(
        errors: Errors,
        context: Context
    ): AuthError {
        // error stays null when the list is null or empty, and firstOrNull keeps only the first
        // entry, so any later errors are ignored.
        var error: org.kp.mdk.kpconsumerauth.model.Error? = null
        errors.error?.let { errorsList ->
            error = errorsList.firstOrNull()
        }

        // A missing error or a missing code falls back to UNKNOWN, which the factory receives like
        // any other code.
        val errCode = error?.code ?: UNKNOWN

        return userIdErrorFactory.getUserIdError(
            context,
            errCode
        )
    }

    private fun handleFailure(
        networkResponse: NetworkResponse,
        timing: WebRequestTiming? = null,
        config: EnvironmentConfig
    ): Result<ForgotUserIdResponse, AuthError> {
        // The timing is reported with success false, even though the status code is passed through
        // unchanged.
        timing?.let { kpTiming ->
            DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(
                kpTiming,
                config.apiURL + "/care/v2.0/user/id",
                networkResponse.statusCode,
                false
            )
        }
        deviceLog?.d("ForgotUserID Request Error", "Forgot User ID Failed")
        // The response body is never read here, so every non-successful status gives the same
        // generic error.
        return Err(errorBuilder.generateGenericSystemError())
    }

    private fun handleSuccess(
        networkResponse: NetworkResponse,
        timing: WebRequestTiming? = null,
        config: EnvironmentConfig
    ): Result<ForgotUserIdResponse, AuthError> {
        try {
            // Timing is stopped as successful before parsing, because the HTTP call itself
            // succeeded.
            timing?.let { kpTiming ->
                DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(
                    kpTiming,
                    config.apiURL + "/care/v2.0/user/id",
                    networkResponse.statusCode,
                    true
                )
            }

            // Gson throws JsonSyntaxException on malformed JSON, and the catch below turns it into
            // a generic error.
            val userIdResponse = Gson().fromJson(
                networkResponse.body,
                ForgotUserIdResponse::class.java
            )

            // A successful HTTP response can still carry business errors
            userIdResponse.errors?.let {
                deviceLog?.d("ForgotUserID", "Forgot User ID Failed")
                return Err(getBusinessError(it, context))
            }

            deviceLog?.d("ForgotUserID", "Forgot User ID Succeeded")
            return Success(userIdResponse)

        } catch (e: JsonSyntaxException) {
            // Reports the timing as failed, then logs the parse message only if one exists.
            timing?.let { kpTiming ->
                DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(
                    kpTiming,
                    config.apiURL + "/care/v2.0/user/id",
                    networkResponse.statusCode,
                    false
                )
            }
            e.message?.let { message ->
                deviceLog?.e("ForgotUserID Request Error", message)
            }
            return Err(errorBuilder.generateGenericSystemError())
        }
    }

    fun getUserId(forgotUserInfo: ForgotUserInfo): Result<ForgotUserIdResponse, AuthError> {
        // tagAndTiming is a pair whose first value is the tag sent with the request and whose
        // second is the optional timing object started just before execution.
        val tagAndTiming = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)

        val tag: String? = tagAndTiming.first
        val timing: WebRequestTiming? = tagAndTiming.second

        val networkResponse = makeUserIdRequest(forgotUserInfo, tag, timing)

        // takeIf gives null for an unsuccessful response, so the elvis routes it to handleFailure;
        // for example, a 500 gives Err with the generic system error. handleSuccess never returns
        // null, so the elvis is reached only on failure.
        return networkResponse.takeIf { it.isSuccessful() }?.let { networkResponse ->
            handleSuccess(networkResponse, timing, envConfig)
        } ?: handleFailure(networkResponse, timing, envConfig)
    }

    internal fun makeUserIdRequest(
        forgotUserInfo: ForgotUserInfo,
        tag: String?,
        timing: WebRequestTiming?
    ): NetworkResponse {
        val request = ForgotUserIdRequest(
            forgotUserInfo,
            clientInfo,
            envConfig,
            tag
        )

        // The measured span starts before the handler is decorated and ends in handleSuccess or
        // handleFailure.
        timing?.startWebRequestTiming()

        val requestHandler = decorator.decorateRequestHandler()

        return requestHandler.execute(request)
    }

    companion object {
        /**
         * Fallback code used when the response carries no usable error code.
         */
        private const val UNKNOWN = "UNKNOWN"
    }
}
