/*
 * Pairs each OAuth request error with a numeric code string, accepting either form when testing or
 * resolving raw input.
 */
package org.kp.mdk.kpconsumerauth.model.error

internal enum class OAuthRequestErrorCode(val value: String) {
    INVALID_REQUEST_OAUTH("1000"),
    UNAUTHORIZED_CLIENT("1001"),
    ACCESS_DENIED("1002"),
    UNSUPPORTED_RESPONSE_TYPE("1003"),
    INVALID_SCOPE_OAUTH("1004"),
    SERVER_ERROR("1005"),
    TEMPORARILY_UNAVAILABLE("1006"),
    CLIENT_ERROR_OAUTH("1007"),
    OTHER_OAUTH("1008"),
    PASSWORD_CHANGED("1009"),
    ERROR_UNKNOWN_OAUTH("UNKNOWN");

    companion object {
        /**
         * Matches value or name ignoring case: "1004" and "invalid_scope_oauth" both return true,
         * null returns false.
         */
        fun enumContains(value: String?): Boolean {
            for (e in values()) if (e.value.equals(value, true) || e.name.equals(value,true)) return true
            return false
        }

        /**
         * Unmatched input falls back to ERROR_UNKNOWN_OAUTH, so the result is never null.
         */
        fun getEnum(value: String): OAuthRequestErrorCode {
            for (e in values()) if (e.name.equals(value, true) || e.value.equals(value, true)) return e
            return ERROR_UNKNOWN_OAUTH
        }


    }
}
