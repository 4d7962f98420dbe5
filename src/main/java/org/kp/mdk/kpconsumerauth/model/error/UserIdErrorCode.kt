/*
 * Lists the error strings for user lookup, password rules and email changes, each tied to a
 * constant. Lookups ignore case, and unknown strings resolve to ERROR_UNKNOWN. UserIdErrorFactory
 * uses these constants to choose messages.
 */
package org.kp.mdk.kpconsumerauth.model.error

internal enum class UserIdErrorCode(val value: String) {
    ERROR_ACCOUNT_LOCKED("ACCOUNT_LOCKED"),
    ERROR_USER_NOT_FOUND("forgotuserid.usernotfound"),
    ERROR_REGION_INVALID("region.invalid.format"),
    ERROR_MRN_INVALID("mrn.invalid"),
    ERROR_DOB_INVALID("dob.invalid"),
    ERROR_NAME_INVALID("name.invalid.format"),
    ERROR_IDENTIFYING_ACCOUNT_INFORMATION("TROUBLE_IDENTIFYING_ACCOUNT_INFORMATION"),

    //                                         Forgot Password related errors                         //
    ERROR_PASSWORD_EASY_TO_GUESS("password.easyToGuess"),
    ERROR_PASSWORD_LENTH_FAILURE("password.lengthfailure"),
    ERROR_PASSWORD_CONTAIN_REPEATED_CHARS("password.contain.repeatedchars"),
    ERROR_PASSWORD_INVALID_CHARS("password.invalidchars"),
    ERROR_PASSWORD_CONTAIN_SEQUENCE("password.contain.sequence"),
    //                                         Change Email related errors                            //
    ERROR_EMAIL_ADDRESS_INVALID_CHARS("emailaddress.invalidchars"),

    /**
     * This is the fallback from getEnum. Its value is compared like any other, so the string
     * "USER_ERROR_UNKNOWN" also resolves here.
     */
    ERROR_UNKNOWN("USER_ERROR_UNKNOWN");

    /**
     * Returns the error string, not the constant name, so string templates and concatenation show
     * the code as received.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Checks constant names only, such as "ERROR_MRN_INVALID". A code string like
         * "mrn.invalid" gives false here even though getEnum resolves it.
         */
        fun enumContains(name: String?): Boolean {
            return values().any { x ->
                x.name.equals(
                    name,
                    ignoreCase = true
                )
            }
        }

        /**
         * Matches by ignoring case, so "Account_Locked" gives ERROR_ACCOUNT_LOCKED.
         */
        fun getEnum(value: String): UserIdErrorCode {
            return values().firstOrNull { errorCode ->
                errorCode.value.equals(value, ignoreCase = true)
            } ?: ERROR_UNKNOWN
        }
    }
}
