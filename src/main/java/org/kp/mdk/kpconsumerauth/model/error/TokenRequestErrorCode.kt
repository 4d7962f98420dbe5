/*
 * Maps numeric token-request error codes to constants, with ERROR_UNKNOWN_TOKEN as the fallback
 * for any unrecognized code.
 */
package org.kp.mdk.kpconsumerauth.model.error

enum class TokenRequestErrorCode(val value: String) {
    INVALID_REQUEST_TOKEN("2000"),
    INVALID_CLIENT("2001"),
    INVALID_GRANT("2002"),
    UNAUTHORIZED_CLIENT("2003"),
    UNSUPPORTED_GRANT_TYPE("2004"),
    INVALID_SCOPE_TOKEN("2005"),
    CLIENT_ERROR_TOKEN("2006"),
    OTHER_TOKEN("2007"),
    ERROR_UNKNOWN_TOKEN("UNKNOWN");

    companion object {
        /**
         * Matches either the code or the constant name, ignoring case; for example, both "2002"
         * and "invalid_grant" are true, while null is always false.
         */
        fun enumContains(name: String?): Boolean {
            return values().any { x ->
                x.value.equals(name, ignoreCase = true) || x.name.equals(
                    name,
                    ignoreCase = true
                )
            }
        }

        /**
         * Matches on the code only, so "2002" gives INVALID_GRANT but "INVALID_GRANT" falls back
         * to ERROR_UNKNOWN_TOKEN.
         */
        fun getEnum(value: String): TokenRequestErrorCode {
            return values().firstOrNull { errorCode ->
                errorCode.value.equals(value, ignoreCase = true)
            } ?: ERROR_UNKNOWN_TOKEN
        }
    }
}
