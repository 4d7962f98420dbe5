/*
 * Turns a user-lookup error string into an AuthError with a localized title and description.
 * getUserIdError first resolves the string to a UserIdErrorCode. It looks up the title from that
 * constant's canonical value, then picks a description for each constant. Unrecognized codes get
 * the general service error text. Each result carries the caller's original code string unchanged.
 */
package org.kp.mdk.kpconsumerauth.model.error

import android.content.Context
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorCode.*

class UserIdErrorFactory {
    // Used for codes that have no specific description. The given code and title are kept, and
    // only the description is the shared general-service text.
    private fun buildGeneralServiceError(
        errorCode: String,
        title: String,
        context: Context
    ): AuthError {
        return AuthError(
            code = errorCode, title = title, description = context.getString(
                R.string.kpca_general_service_error
            )
        )
    }

    // Matching here is exact and case-sensitive, so the keys must stay spelled exactly like the
    // UserIdErrorCode values. Codes not listed, including "USER_ERROR_UNKNOWN", get the
    // invalid-entry title.
    private fun getTitleForErrorMessage(context: Context, errorCode: String): String {
        return context.resources.getString(
            when (errorCode) {
                "password.easyToGuess" -> R.string.kpca_error_invalid_entry
                "password.contain.repeatedchars" -> R.string.kpca_error_invalid_entry
                "password.lengthfailure" -> R.string.kpca_error_invalid_entry
                "password.invalidchars" -> R.string.kpca_error_invalid_entry
                "password.contain.sequence" -> R.string.kpca_error_invalid_entry
                "ACCOUNT_LOCKED" -> R.string.kpca_error
                "emailaddress.invalidchars" -> R.string.kpca_error_data_entry_error
                else -> {
                    R.string.kpca_error_invalid_entry
                }
            }
        )
    }

    fun getUserIdError(context: Context, errorCode: String): AuthError {
        // Lookup ignores case, so the raw input may differ in case from the enum value.
        val type = UserIdErrorCode.getEnum(errorCode)
        // Passes the canonical type.value rather than the raw errorCode. This lets the
        // case-sensitive title lookup still match; for example, input "account_locked" finds the
        // "ACCOUNT_LOCKED" title.
        val errorTitle = getTitleForErrorMessage(context, type.value)

        // Every branch keeps the raw errorCode as the AuthError code. Every constant except
        // ERROR_UNKNOWN has its own branch, so only unrecognized strings reach the general service
        // error.
        return when (type) {
            ERROR_ACCOUNT_LOCKED -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_account_locked_kpl)
            )
            ERROR_USER_NOT_FOUND -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_user_not_found)
            )
            ERROR_REGION_INVALID -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_invalid_region)
            )
            ERROR_MRN_INVALID -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_invalid_mrn)
            )
            ERROR_DOB_INVALID -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_invalid_dob)
            )
            ERROR_NAME_INVALID -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_invalid_name)
            )
            ERROR_IDENTIFYING_ACCOUNT_INFORMATION -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_trouble_identifying_information)
            )
            // All five password-rule failures share one description, and their titles all come out
            // as invalid-entry.
            ERROR_PASSWORD_LENTH_FAILURE,
            ERROR_PASSWORD_CONTAIN_REPEATED_CHARS,
            ERROR_PASSWORD_CONTAIN_SEQUENCE,
            ERROR_PASSWORD_INVALID_CHARS,
            ERROR_PASSWORD_EASY_TO_GUESS
            -> AuthError(
                code = errorCode,
                title = errorTitle,
                description = context.getString(R.string.kpca_error_forgot_pw_invalid)
            )
            // The only code whose title is the data-entry-error string.
            ERROR_EMAIL_ADDRESS_INVALID_CHARS -> {
                AuthError(
                    code = errorCode,
                    title = errorTitle,
                    description = context.getString(R.string.kpca_error_change_email_invalid)
                )
            }
            else -> buildGeneralServiceError(
                errorCode = errorCode, title = errorTitle, context = context
            )
        }
    }
}
