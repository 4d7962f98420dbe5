/*
 * Turns a failed network response into an Err result carrying an AuthError. handle builds a
 * generic HttpError from the response and reports it to Dynatrace. Only for status 401 does it
 * parse the body with Gson into an OAuthTokenResponse and look for a more specific business error:
 * account locked first, then Ohio decommission, then Washington user types. Any other status, or a
 * body that cannot be parsed, yields the generic HTTP error. The optionalBizErrors array is the
 * only state kept, and it only affects the Washington branch.
 */
package org.kp.mdk.kpconsumerauth.handler

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParseException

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
import org.kp.mdk.kpconsumerauth.model.error.BusinessError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.model.error.HttpError
import org.kp.mdk.kpconsumerauth.model.error.HttpErrorCode
import org.kp.mdk.kpconsumerauth.model.error.HttpErrorFactory

import network.NetworkResponse

/**
 * When null or lacking WAMSG, Washington users go through createKPWashingtonError instead of
 * receiving the bare WAMSG code.
 */
internal class FailureHandler(
    private val optionalBizErrors: Array<OptionalBusinessError>?,
) {
    private val TAG = FailureHandler::class.java.simpleName

    fun handle(response: NetworkResponse, context: Context): Result<Session, AuthError> {
        val httpStatusCode = response.statusCode
        val headersDictionary = response.headers
        val httpError = HttpErrorFactory().getHttpErrorWith(
            context, response
        )

        // Runs before any branching, so every status code is reported; reporting failures are
        // caught inside and never stop error handling.
        reportValuesToDynatrace(httpStatusCode, httpError)

        if (httpStatusCode == 401) {
            // Parse the error body with Gson
            val authResponse: OAuthTokenResponse = try {
                Gson().fromJson(response.body, OAuthTokenResponse::class.java)
            } catch (e: JsonParseException) {
                null
            } ?: return createHttpError(httpError, headersDictionary, httpStatusCode)

            // The order of checks decides the outcome: a response that is both locked and
            // Washington typed yields the account locked error.
            return if (isAccountLocked(authResponse)) {
                Err(
                    createAccountLockedError(
                        context, headersDictionary, httpStatusCode, authResponse.userInfo
                    )
                )
            } else if (isOhioDecommissioned(authResponse)) {
                // Handle Ohio-specific error
                createOhioDecommissionError(context)
            } else if (isKPWashington(authResponse)) {
                // With WAMSG opted in, the error carries only the WAMSG code plus headers and
                // status, with no title or description.
                optionalBizErrors?.let {
                    if (it.contains(OptionalBusinessError.WAMSG)) {
                        return Err(
                            AuthError(
                                code = BusinessErrorCode.WAMSG.name
                            ).apply {
                                ciamSignOnServiceHeaders = headersDictionary
                                ciamSignOnServiceStatusCode = httpStatusCode
                            })
                    }
                }

                // Reached when optionalBizErrors is null or does not contain WAMSG.
                createKPWashingtonError(
                    context, authResponse, httpError, headersDictionary, httpStatusCode
                )
            } else {
                createHttpError(
                    httpError, headersDictionary, httpStatusCode
                )
            }
        }
        return createHttpError(
            httpError, headersDictionary, httpStatusCode
        )
    }

    internal fun isOhioDecommissioned(authResponse: OAuthTokenResponse): Boolean {
        // For example, failureInfo with errorCode "D1000" gives true, while a null failureInfo
        // gives false.
        return authResponse.failureInfo?.errorCode == "D1000"
    }

    internal fun isKPWashington(authResponse: OAuthTokenResponse): Boolean {
        // True if any listed user type equals the WAMSG, WA or BOTH name; a null userInfo or
        // userTypes gives false.
        return authResponse.userInfo?.userTypes?.any { userType ->
            userType == BusinessErrorCode.WAMSG.name || userType == BusinessErrorCode.WA.name || userType == BusinessErrorCode.BOTH.name
        } ?: false
    }

    internal fun isAccountLocked(authResponse: OAuthTokenResponse): Boolean {
        // Both conditions are needed: accountLocked true with a null errorCode gives false.
        authResponse.failureInfo?.let { failureInfo ->
            return (failureInfo.accountLocked && failureInfo.errorCode != null)
        }
        return false
    }

    /**
     * Builds the message from string resources rather than from the response, and attaches no
     * headers or status code.
     */
    internal fun createOhioDecommissionError(context: Context): Err<Session, AuthError> {
        return Err(
            AuthError(
                code = HttpErrorCode.USER_DEFINED.name,
                title = context.getString(R.string.kpca_error_problems_signing_in),
                description = context.getString(R.string.kpca_settings_login_fail_ohio_message)
            )
        )
    }

    internal fun createKPWashingtonError(
        context: Context,
        authResponse: OAuthTokenResponse,
        httpError: HttpError,
        headersDictionary: Map<String, List<String>>?,
        httpStatusCode: Int?,
    ): Result<Session, AuthError> {
        // Takes the first matching entry in list order; for userTypes ["X", "WA", "BOTH"] the
        // result is "WA".
        val userType = authResponse.userInfo?.userTypes?.find { type ->
            type == BusinessErrorCode.WAMSG.name || type == BusinessErrorCode.WA.name || type == BusinessErrorCode.BOTH.name
        }
        if (userType != null) {
            // If no business error is found for the type, control falls through to the generic
            // HTTP error below.
            BusinessError.getBusinessErrorWith(context, userType, "", "")?.let {
                return Err(
                    AuthError(
                        code = it.errorCode.name,
                        title = it.title,
                        description = it.errorDescription,
                        ciamSignOnServiceHeaders = headersDictionary,
                        ciamSignOnServiceStatusCode = httpStatusCode
                    ))
            }
        }
        //Default response if userType case not present
        return createHttpError(
            httpError, headersDictionary, httpStatusCode
        )
    }

    /**
     * Maps the HttpError fields directly onto the AuthError; this is the fallback used by every
     * path that finds no business error.
     */
    internal fun createHttpError(
        httpError: HttpError, headersDictionary: Map<String, List<String>>?, httpStatusCode: Int?,
    ): Result<Session, AuthError> {
        return Err(
            AuthError(
                code = httpError.code.name,
                title = httpError.title,
                description = httpError.errorDescription,
                ciamSignOnServiceHeaders = headersDictionary,
                ciamSignOnServiceStatusCode = httpStatusCode
            ))
    }

    /**
     * Returns a bare AuthError, so the caller must wrap it in Err itself.
     */
    internal fun createAccountLockedError(
        context: Context,
        headersDictionary: Map<String, List<String>>?,
        httpStatusCode: Int?,
        userInfo: User? = null,
    ): AuthError {
        val businessError = BusinessError.getBusinessErrorWith(
            context, BusinessErrorCode.ACCOUNT_LOCKED, "", ""
        )
        // Title and description stay null when the business error lookup returns null; the user is
        // attached as a copy with its password field replaced.
        return AuthError(
            code = BusinessErrorCode.ACCOUNT_LOCKED.name,
            title = businessError?.title,
            description = businessError?.errorDescription,
            ciamSignOnServiceHeaders = headersDictionary,
            ciamSignOnServiceStatusCode = httpStatusCode,
            user = userInfo?.copy(password = "pw")
        )
    }
    private fun reportValuesToDynatrace(httpStatusCode: Int, httpError: HttpError) {
        // Any exception, including one from resolving the DI component, is logged and swallowed so
        // handle still returns a result.
        try {
            DaggerWrapper.getComponent(SessionController.mContext).getDynaTraceUtil().reportValue(
                "FailureHandler - failure info: ", ("httpStatusCode: " + httpStatusCode) +
                        " ,httpError: " + httpError.code.name + " " + httpError.title + " " + httpError.errorDescription
            )
        } catch (tr: Exception) {
            Log.e(TAG, "Unable to report failure info to Dynatrace")
        }
    }
}
