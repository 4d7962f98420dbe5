/*
 * Names the system-level auth error codes that AuthError.isSystemError recognises.
 */
package org.kp.mdk.kpconsumerauth.model.error

internal enum class AuthErrorCode {
    UNEXPECTED_HTTP_RESPONSE_STATUS,
    UNEXPECTED_HTTP_CLIENT_STATUS,
    INVALID_REQUEST_HTTP,
    AUTHENTICATION_ERROR,
    SYSTEM_ERROR,
    FORBIDDEN,
    NOT_FOUND,
    NO_INTERNET,
    UNKNOWN_HOST,
    USER_DEFINED,
    ACCESS_DENIED;

    companion object {
        /**
         * Compares names ignoring case, so "no_internet" matches; null or unknown strings return
         * false.
         */
        fun enumContains(value: String?): Boolean {
            for (e in values()) if (e.name.equals(value, true)) return true
            return false
        }
    }

}
