/*
 * Turns a failed sign-in response into an Err carrying an AuthError. handle first reports the
 * status to analytics, then takes a generic system error from NativeAuthErrorBuilder as the
 * fallback. Only a 401 whose body parses as OAuthTokenResponse is inspected further, and its
 * checks run in a fixed order: account locked, then the D1000 error code, then Washington user
 * types. Fallback paths go through addHeaders, so the returned error carries the response headers
 * and status code.
 */
package org.kp.mdk.kpconsumerauth.handler

import app.analytics.AnalyticsTracker
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import network.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.OAuthTokenResponse
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.User
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.model.error.BusinessError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.log.KaiserDeviceLog

/**
 * optionalBizErrors lists the business errors the caller opted into; deviceLog may be null, in
 * which case a reporting failure goes unlogged.
 */
class InterruptFailureHandler(private val optionalBizErrors: Array<OptionalBusinessError>?, private val deviceLog: KaiserDeviceLog?) {
    private val TAG = "InterruptFailureHandler"

    fun handle(response: NetworkResponse, context: Context): Result<Session, AuthError> {
        val authHeaders = response.headers
        val authError = NativeAuthErrorBuilder(context).generateGenericSystemError()
        val statusCode = response.statusCode
        reportValuesToDynatrace(statusCode, authError)

        // Any non-401 status, such as 500, gets the generic error with headers attached, and the
        // body is never read.
        return if (statusCode != 401) {
            addHeaders(authError, authHeaders, statusCode)
        } else {
            // A body that Gson cannot parse gives null here, which leads to the generic error.
            val authResponse: OAuthTokenResponse? = try {
                Gson().fromJson(response.body, OAuthTokenResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            if (authResponse == null) {
                addHeaders(authError, authHeaders, statusCode)
            } else if (isAccountLocked(authResponse)) {
                val error = createAccountLockedError(context, authHeaders, statusCode, authResponse.userInfo)
                Err(error)
            } else if (isOhioDecommissioned(authResponse)) {
                createOhioDecommissionError(context)
            } else if (isKPWashington(authResponse)) {
                // When the caller opted into WAMSG, the code is WAMSG whichever of WAMSG, WA or
                // BOTH matched; otherwise the matched type selects the business error text.
                if (optionalBizErrors != null && optionalBizErrors.contains(OptionalBusinessError.WAMSG)) {
                    val authError = AuthError(BusinessErrorCode.WAMSG.name)
                    authError.ciamSignOnServiceHeaders = authHeaders
                    authError.ciamSignOnServiceStatusCode = statusCode
                    Err(authError)
                } else {
                    createKPWashingtonError(context, authResponse, authError, authHeaders, statusCode)
                }
            } else {
                addHeaders(authError, authHeaders, statusCode)
            }
        }
    }

    /**
     * True only when failureInfo exists, accountLocked is set and an errorCode is present; a
     * locked flag without a code does not count.
     */
    internal fun isAccountLocked(authResponse: OAuthTokenResponse): Boolean {
        return authResponse.failureInfo?.let { failureInfo ->
            failureInfo.accountLocked && failureInfo.errorCode != null
        } ?: false
    }

    /**
     * Matches if any user type is WAMSG, WA or BOTH; a missing userInfo or userTypes returns
     * false.
     */
    internal fun isKPWashington(authResponse: OAuthTokenResponse): Boolean {
        return authResponse.userInfo?.userTypes?.any {
            it == BusinessErrorCode.WAMSG.name || it == BusinessErrorCode.WA.name || it == BusinessErrorCode.BOTH.name
        } ?: return false
    }

    internal fun isOhioDecommissioned(authResponse: OAuthTokenResponse): Boolean {
        return authResponse.failureInfo?.errorCode?.let { errorCode ->
            errorCode == "D1000"
        } ?: false
    }

    /**
     * Reports through the component's LibUtil using SessionController.mContext, not the context
     * passed to handle. Any exception is caught and only logged, so reporting never changes the
     * result.
     */
    internal fun reportValuesToDynatrace(httpStatusCode: Int, httpError: AuthError) {
        try {
            DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().createAnalyticsEntry(
                SessionController.mContext,
                "FailureHandler - failure info: httpStatusCode: $httpStatusCode ,httpError: " + httpError.code + " " + httpError.title + " " + httpError.description,
                null,
                AnalyticsTracker.EventType.VIEW
            )
        } catch (e: Exception) {
            deviceLog?.e(TAG, "Unable to report failure info to Dynatrace")
        }
    }

    internal fun createAccountLockedError(
        context: Context,
        authHeaders: Map<String, List<String>?>?,
        statusCode: Int?,
        userInfo: User? = null
    ): AuthError {
        val businessError =
            BusinessError.getBusinessErrorWith(context, BusinessErrorCode.ACCOUNT_LOCKED, "", "")
        // The attached user is a copy whose password field holds the fixed value pw instead of the
        // received one.
        val info = userInfo?.copy(password = "pw")
        return AuthError(
            BusinessErrorCode.ACCOUNT_LOCKED.name,
            businessError?.title,
            businessError?.errorDescription,
            authHeaders,
            statusCode,
            info
        )
    }

    /**
     * Rebuilds the error with the same code, title and description, adding the response headers
     * and status that the builder's error lacks.
     */
    internal fun addHeaders(
        authError: AuthError,
        authHeaders: Map<String, List<String>?>?,
        statusCode: Int?
    ): Result<Session, AuthError> {
        val error = AuthError(
            authError.code,
            authError.title,
            authError.description,
            authHeaders,
            statusCode
        )

        return Err(error)
    }

    internal fun createKPWashingtonError(
        context: Context,
        authResponse: OAuthTokenResponse,
        authError: AuthError,
        authHeaders: Map<String, List<String>?>?,
        statusCode: Int?
    ): Result<Session, AuthError> {
        // Picks the first user type that is WAMSG, WA or BOTH; for [FM, BOTH, WA] that is BOTH.
        val errorCode = authResponse.userInfo?.userTypes?.let { userTypes ->
            userTypes.filter {
                it == BusinessErrorCode.WAMSG.name || it == BusinessErrorCode.WA.name || it == BusinessErrorCode.BOTH.name
            }.firstOrNull()
        }
        if (errorCode != null) {
            BusinessError.getBusinessErrorWith(context, errorCode, "", "")?.let {
                val authError = AuthError(
                    it.errorCode.name,
                    it.title,
                    it.errorDescription,
                    authHeaders,
                    statusCode
                )
                return Err(authError)
            }
        }
        // Reached when no type matched or getBusinessErrorWith gave null, so the caller still gets
        // the generic error with headers.
        return addHeaders(authError, authHeaders, statusCode)
    }

    /**
     * Unlike the other errors here, this one carries no headers or status code.
     */
    internal fun createOhioDecommissionError(context: Context): Err<Session, AuthError> {
        val error = AuthError(
            AuthErrorCode.USER_DEFINED.name,
            context.getString(R.string.kpca_error_problems_signing_in),
            context.getString(R.string.kpca_settings_login_fail_ohio_message)
        )

        return Err(error)
    }
}
