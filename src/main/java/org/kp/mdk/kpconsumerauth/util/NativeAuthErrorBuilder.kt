/*
 * Turns failed authentication responses into AuthError values that carry a code, a localized title
 * and a description. getRefreshError parses a token-refresh error body and maps one known
 * description to code 2002. getAuthError picks a factory by the Instruction of the failed request:
 * username/password failures and the three MFA-related instructions go to their own factories, and
 * every other instruction gets the generic system error. The public errorMessage and errorTitle
 * fields are shared state that usernameAndPasswordRequestErrorFactory and the String overload of
 * mFaRequestErrorFactory overwrite, so they keep the values from the last such call. Only HTTP 400
 * responses yield server-specific messages.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import network.NetworkResponse
import org.json.JSONException
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode

class NativeAuthErrorBuilder(private val context: Context) {

    /**
     * Written as a side effect by the factories below and never reset, so a reader sees whatever
     * the most recent factory call stored.
     */
    var errorMessage: String? = null
    var errorTitle: String? = null

    /**
     * Gson target for the refresh error body; both fields are nullable because a key missing from
     * the JSON leaves its field null.
     */
    data class  RefreshTokensErrorResponseMap(@SerializedName("error_description") val errorDescription: String?,
                                              @SerializedName("error") val error: String?
    )

    internal fun getRefreshError(response: NetworkResponse?): Err<Tokens, AuthError> {
        return if (response != null) {

            try{
                // A malformed body, or a parse result that fails the cast, throws here and is
                // turned into the generic system error by the catch below.
                val tempErrorObject =
                    Gson().fromJson(response.body, RefreshTokensErrorResponseMap::class.java) as RefreshTokensErrorResponseMap
                getGenericAuthErrorOrNewTokenRequiredError(tempErrorObject)
            } catch (exp: Exception) {
                Err(generateGenericSystemError())
            }
        } else {
            Err(generateGenericSystemError())
        }
    }

    internal fun  getGenericAuthErrorOrNewTokenRequiredError(error: RefreshTokensErrorResponseMap):
            Err<Tokens, AuthError> {

        // Exact, case-sensitive match on the description; any other text, or a null description,
        // falls through to the generic system error.
        return if (error.errorDescription == "unknown, invalid, or expired refresh token") {
            Err(
                AuthError(
                    code = "2002",
                    title = context.getString(R.string.kpca_password_changed_title),
                    description = context.getString(R.string.kpca_error_refresh_token_invalid_message)
                )
            )
        } else {
            Err(generateGenericSystemError())
        }
    }


    /**************** Get Error STarts********************************************************/
    internal fun getAuthError(
        response: NetworkResponse?,
        requestType: Instruction
    ): AuthError {
        // A null response gives the generic system error whatever the instruction.
        if (response == null)
            return generateGenericSystemError()
        else {
        // Only USERNAME_PASSWORD_REQUIRED, AUTHENTICATION_REQUIRED, OTP_REQUIRED and MFA_COMPLETED
        // inspect the response; the else branch covers any Instruction value not listed.
        return when (requestType) {
                Instruction.GET_FLOW_ID -> {
                    return generateGenericSystemError()
                }
                Instruction.GET_CURRENT_STATE -> {
                    return generateGenericSystemError()
                }
                Instruction.USERNAME_PASSWORD_REQUIRED -> {
                    return usernameAndPasswordRequestErrorFactory(response)
                }
                Instruction.DEVICE_PROFILE_REQUIRED -> {
                    return generateGenericSystemError()
                }
                Instruction.RESUME -> {
                    return generateGenericSystemError()
                }
                Instruction.INVALID_ACTION_ID -> {
                    return generateGenericSystemError()
                }
                Instruction.AUTHENTICATION_REQUIRED -> {
                    return mFaRequestErrorFactory(response)
                }
                Instruction.MUST_CHANGE_PASSWORD -> {
                    return generateGenericSystemError()
                }
                Instruction.DEVICE_SELECTION_REQUIRED -> {
                    return generateGenericSystemError()
                }
                Instruction.OTP_REQUIRED -> {
                    return mFaRequestErrorFactory(response)
                }
                Instruction.MFA_COMPLETED -> {
                    return mFaRequestErrorFactory(response)
                }
                Instruction.GET_TOKENS -> {
                    return generateGenericSystemError()
                }
                else -> {
                    return generateGenericSystemError()
                } }
        }
    }

    internal  fun usernameAndPasswordRequestErrorFactory(response: NetworkResponse): AuthError {
        // Any status other than 400 skips parsing and returns the generic system error.
        return if (response.statusCode == 400) {
            val errorCode: String
            try {
                errorCode = AuthErrorCode.AUTHENTICATION_ERROR.name
                errorTitle = context.getString(R.string.kpca_error)
                // A null details message leaves errorMessage as the general service error body.
                var userMessage = StringUtils.getUserMessageFromDetails(response)
                errorMessage = userMessage
                    ?: context.getString(R.string.kpca_general_service_error_body)

                // Compared with localized resource text, so the match depends on the server
                // message equalling the app's string in the current locale; either the
                // change-password text or the account-locked text becomes the account-locked text
                // with code ACCESS_DENIED and the problems-signing-in title.
                if(userMessage == context.getString(R.string.kpca_user_message_change_pw_error) ||
                    userMessage == context.getString(R.string.kpca_user_message_account_locked_error)
                    ){
                    userMessage = context.getString(R.string.kpca_user_message_account_locked_error)
                    errorMessage = userMessage
                    errorTitle = context.getString(R.string.kpca_error_problems_signing_in)
                    return AuthError(
                        code = AuthErrorCode.ACCESS_DENIED.name,
                        title = errorTitle ,
                        description = errorMessage
                    )
                }

                return AuthError(
                    code = errorCode,
                    title = errorTitle ,
                    description = errorMessage
                )
            } catch (exp: Exception) {
                // Failures in the message helpers or resource lookups give the generic system
                // error.
                return generateGenericSystemError()
            }
        } else
            return generateGenericSystemError()
    }

    internal  fun mFaRequestErrorFactory( response: NetworkResponse): AuthError {
        // Unlike the username/password path, a non-400 status or a parse failure here gives the
        // generic sign-in error, coded AUTHENTICATION_ERROR.
        return if (response.statusCode == 400) {
            try {
                val userMessage = getUserMessage(response)
                // A missing details code becomes "" so the comparisons below need no null checks.
                val errorCode = StringUtils.getResponseDetailsCode(response) ?: ""
                // The resend limit returns an MFA_ERROR with the server message even when that
                // message is null or empty, because this branch is tested first.
                if(errorCode == "OTP_RESEND_LIMIT") {
                    return createAuthError(getUserMessage(response))
                } else if ((userMessage.isNullOrEmpty()) &&
                            errorCode != "INVALID_DEVICE"
                            ) {
                    // Reached when the message is null or empty and the code is not
                    // INVALID_DEVICE, for example code "" with message "".
                    return generateGenericSystemError()
                    } else if(errorCode == "INVALID_DEVICE"){
                    // INVALID_DEVICE always shows the fixed something-went-wrong text, ignoring
                    // any server message.
                    return createAuthError(context.getString(R.string.kpca_2fa_something_went_wrong))
                    }
                // Any other case carries the server message, e.g. code "" with message "Bad code"
                // gives MFA_ERROR with description "Bad code".
                return createAuthError(userMessage)
            } catch(exp: Exception) {
                return generateGenericSignInError()
            }

        }
        else {
            return generateGenericSignInError()
        }
    }

    /**
     * Overload for a ready-made message: stores it and the generic title in the shared fields and
     * returns them under SYSTEM_ERROR.
     */
    internal  fun mFaRequestErrorFactory( errorMessage: String?): AuthError {
        this.errorMessage =  errorMessage
        errorTitle = context.getString(R.string.kpca_error)
        return try {
            AuthError(
                code = AuthErrorCode.SYSTEM_ERROR.name,
                title = errorTitle,
                description = this.errorMessage
            )
        } catch(exp: Exception) {
            generateGenericSignInError()
            }
        }



    /**
     * Declares the exception for Java callers; mFaRequestErrorFactory calls this inside its try,
     * so the exception ends as the generic sign-in error there.
     */
    @Throws(JSONException::class)
    internal fun getUserMessage(response: NetworkResponse): String? {
        var userMessage = StringUtils.getUserMessageFromDetails(response)
        // A blank details message, not only a null one, falls back to the top-level user message,
        // which may itself be null.
        if (userMessage.isNullOrBlank()) {
            userMessage = StringUtils.getUserMessage(response)
        }
        return userMessage
    }


    /**************** Get Error Ends********************************************************/


    /**************** Factories STarts********************************************************/
    /**
     * Create AuthError object
     * This method is responsible for creating AuthError object.
     * An empty errorMessage switches the title to the general service error.
     * @return An AuthError object.
     */
    internal fun createAuthError(
        errorDetails: String?,
        errorMessage: String? = null
    ):
            AuthError {
        var errorMessageStrId = context.getString(R.string.kpca_error)
        // Every call in this file passes one argument, so errorMessage stays null and the title is
        // always the kpca_error string.
        if(errorMessage != null && errorMessage.isEmpty()){
            errorMessageStrId = context.getString(R.string.kpca_general_service_error)
        }
        return AuthError(
            code = "MFA_ERROR",
            title = errorMessageStrId,
            description = errorDetails
        )
    }

    internal  fun generateNativeMFALockedOutWithUserMessage(
        message: String
    ): AuthError {
        // Carries the caller's message unchanged under AUTHENTICATION_ERROR with the generic error
        // title.
        return AuthError(
            code = AuthErrorCode.AUTHENTICATION_ERROR.name,
            title= context.getString(R.string.kpca_error),
            description = message
        )
    }

    internal fun generateGenericSystemError(): AuthError {
        // Fallback for unparseable, unexpected or absent responses; shares its body text with the
        // sign-in error and differs only in code and title.
        return AuthError(
            code = AuthErrorCode.SYSTEM_ERROR.name,
            title = context.getString(R.string.kpca_error_general_service),
            description = context.getString(R.string.kpca_general_service_error_body)
        )
    }

    internal fun generateGenericSignInError(): AuthError {
        return AuthError(
            code = AuthErrorCode.AUTHENTICATION_ERROR.name,
            title = context.getString(R.string.kpca_sign_in_error),
            description = context.getString(R.string.kpca_general_service_error_body)
        )
    }


    /**************** Factories Ends********************************************************/
}
