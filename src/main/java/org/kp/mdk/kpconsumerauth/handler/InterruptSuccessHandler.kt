/*
 * Turns a successful sign-in response into either a Session or an AuthError. handle parses the
 * body as OAuthTokenResponse and builds candidate results in an order where later ones overwrite
 * earlier ones. Interrupts come first, then a business error or, failing that, the
 * temporary-password, full-member and caregiver checks, and then a system error. Only if none of
 * these is set does it return Success with the user info, username and the OB load-balancing
 * cookie. getBusinessError changes the parsed response's businessError before reading it, using
 * the optional errors and the caregiver role.
 */
package org.kp.mdk.kpconsumerauth.handler

import android.content.Context
import cookie.SessionCookieStore
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import network.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.interrupt.InterruptType
import org.kp.mdk.kpconsumerauth.interrupt.OAuthInterruptType
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.OAuthTokenResponse
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.SkippedBusinessError
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.model.error.BusinessError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode

/**
 * optionalBizErrors names account roles that, when present, replace the business error the server
 * reported.
 */
class InterruptSuccessHandler(private val optionalBizErrors: Array<OptionalBusinessError>?) {

    fun handle(
        response: NetworkResponse,
        username: String?,
        context: Context
    ): Result<Session, AuthError> {
        val authResponse = try {
            GsonBuilder().create().fromJson(response.body, OAuthTokenResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val authHeaders = response.headers
        // A body that fails to parse, or parses to null, goes to the system error at the end,
        // which carries no headers or status.
        authResponse?.let {
            // Interrupts yield a Success holding them, but any business, account or system error
            // found below replaces that result.
            val interruptResult = getInterrupt(it, username)
            var authResult = if (interruptResult != null) interruptResult else null

            val businessError = it.businessError

            // The business error path, including the optional and caregiver role checks, runs only
            // when the server sent a businessError.
            val businessErrorResult = if (businessError != null) {
                getBusinessError(
                    it,
                    context,
                    authHeaders,
                    response.statusCode
                )
            } else {
                null
            }

            if (businessErrorResult != null) {
                authResult = businessErrorResult
            } else {
                // Kotlin's nullable equals makes a missing userInfo or status compare false, and
                // the match is case-sensitive.
                if (it.userInfo?.activationStatusCode.equals("PENDACT", false)) {
                    val error = AuthError(
                        "",
                        context.getString(R.string.kpca_error),
                        context.getString(R.string.kpca_temporary_password_message)
                    )
                    authResult = Err(error)
                } else {
                    // These checks run only when no business error was produced, and each can be
                    // switched off through the client's ignored business errors.
                    val isFullMember = it.userInfo?.userTypes?.contains("FM") ?: false
                    if (isFullMember && !shouldIgnoreBusinessError(
                            context,
                            "FM"
                        )
                    ) {
                        val error = AuthError(
                            "FM",
                            context.getString(R.string.kpca_error_features_unavailable_title),
                            context.getString(R.string.kpca_error_membership_terminated)
                        )
                        authResult = Err(error)
                    } else {
                        val isCareGiver =
                            it.userInfo?.ebizAccountRoles?.contains(BusinessErrorCode.UNM.name) ?: false
                        if (isCareGiver && !shouldIgnoreBusinessError(
                                context,
                                "UNM"
                            )
                        ) {
                            // A caregiver match reports code NMA, not UNM.
                            val error = AuthError(
                                "NMA",
                                context.getString(R.string.kpca_error_features_unavailable_title),
                                context.getString(R.string.kpca_error_nonmember_authentication_failed_text)
                            )
                            authResult = Err(error)
                        }
                    }
                }
            }
            // Checked last, so it wins over every other result, including interrupts.
            val systemError = getSystemError(it, context, authHeaders, response.statusCode)
            if (systemError != null) {
                authResult = systemError
            }

            // The OB cookie comes from the shared cookie store; without it, or with a null value,
            // mCookies is null.
            val cookie = SessionCookieStore.getInstance().getCookie("OB")
            val loadBalancingCookie = cookie?.value?.let {
                linkedMapOf("OB" to it)
            }

            authResult = authResult ?: Success(
                Session(
                    it.userInfo,
                    username,
                    mCookies = loadBalancingCookie
                )
            )
            return authResult

        } ?:
        run {
            val authError = AuthError(
                AuthErrorCode.SYSTEM_ERROR.name,
                context.getString(R.string.kpca_error_general_service),
                context.getString(R.string.kpca_general_service_error_body)
            )

            return Err(authError)
        }
    }

    /**
     * Returns the generic service error with headers and status whenever systemError is present,
     * whatever its content; otherwise returns null.
     */
    private fun getSystemError(
        authResponse: OAuthTokenResponse,
        context: Context,
        authHeaders: Map<String, List<String>?>?,
        statusCode: Int?
    ): Result<Session, AuthError>? {
        val error = authResponse.systemError
        if (error != null) {
            val authError = AuthError(
                AuthErrorCode.SYSTEM_ERROR.name,
                context.getString(R.string.kpca_error_general_service),
                context.getString(R.string.kpca_general_service_error_body),
                authHeaders,
                statusCode
            )
            return Err(authError)
        }
        return null
    }

    /**
     * Returns null when userInfo is missing or getBusinessErrorWith gives null, so handle falls
     * through to the account checks.
     */
    private fun getBusinessError(
        authResponse: OAuthTokenResponse,
        context: Context,
        authHeaders: Map<String, List<String>?>?,
        statusCode: Int?
    ): Result<Session, AuthError>? {
        if (optionalBizErrors != null) {
            setOptionalBusinessErrors(authResponse, optionalBizErrors)
        }

        // This runs after the optional roles, so UNM as the first role wins: roles [UNM, X] with X
        // opted in end as UNM.
        setCareGiverBusinessError(authResponse)

        val error = authResponse.businessError
        if (error != null) {
            val userInfo = authResponse.userInfo
            if (userInfo != null) {
                BusinessError.getBusinessErrorWith(
                    context,
                    error,
                    userInfo.activationStatusCode,
                    userInfo.disabledReasonCode
                )?.let {
                    val authError = AuthError(
                        it.errorCode.name,
                        it.title,
                        it.errorDescription,
                        authHeaders,
                        statusCode,
                        userInfo
                    )

                    return Err(authError)
                }
            }
        }
        return null
    }

    private fun setOptionalBusinessErrors(
        authResponse: OAuthTokenResponse,
        optionalBizErrors: Array<OptionalBusinessError>
    ) {
        authResponse.userInfo?.ebizAccountRoles?.let { accountRoles ->
            for (role in accountRoles) {
                // Roles that name no OptionalBusinessError constant are skipped. The first listed
                // role found in optionalBizErrors wins.
                if (optionalBizErrors.any { it.name == role }) {
                    authResponse.businessError =
                        role
                    break
                }
            }
        }
    }

    /**
     * Only the first account role is checked, so UNM later in the list leaves the business error
     * unchanged; handle's own caregiver check looks at every role.
     */
    internal fun setCareGiverBusinessError(authResponse: OAuthTokenResponse) {
        val elRoles = authResponse.userInfo?.ebizAccountRoles
        elRoles?.let {
            val activationStatus = it.firstOrNull()

            if (activationStatus == BusinessErrorCode.UNM.name) {
                authResponse.businessError = BusinessErrorCode.UNM.name
            }
        }
    }

    /**
     * Collects every listed interrupt, marking each as mandatory or not from its type, and wraps
     * them in a Session; an empty or missing list gives null.
     */
    private fun getInterrupt(
        authResponse: OAuthTokenResponse,
        username: String?
    ): Result<Session, AuthError>? {
        val authInterruptList: ArrayList<AuthInterrupt> = arrayListOf()

        val interruptList = authResponse.interruptList
        if (!interruptList.isNullOrEmpty()) {
            interruptList.forEach { authInterrupt ->
                val interruptType = InterruptType.parseString(authInterrupt.name)
                interruptType.isInterruptMandatory =
                    authInterrupt.type == OAuthInterruptType.Mandatory
                val interrupt = AuthInterrupt(authResponse.userInfo, interruptType)
                authInterruptList.add(interrupt)
            }
            return Success(Session(authResponse.userInfo, username, authInterruptList))
        }

        return null
    }

    /**
     * True only when the client info has ignored business errors that include the named value;
     * valueOf throws for a string that is not a SkippedBusinessError constant name.
     */
    internal fun shouldIgnoreBusinessError(context: Context, skippedBusinessError: String): Boolean {
        return DaggerWrapper.getComponent(context).getSessionController().mClientInfo.ignoredBusinessErrors?.contains(
            SkippedBusinessError.valueOf(skippedBusinessError)
        ) == true
    }
}
