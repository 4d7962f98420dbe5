/*
 * Serializable error record holding a code string with optional details; each is-method classifies
 * the code by testing it against a separate code enum.
 */
package org.kp.mdk.kpconsumerauth.model.error

import org.kp.mdk.kpconsumerauth.model.User
import java.io.Serializable

data class AuthError (
    var code: String,
    var title: String? = null,
    var description: String? = null,
    var ciamSignOnServiceHeaders: Map<String, List<String>?>? = null,
    var ciamSignOnServiceStatusCode: Int? = null,
    var user: User? = null
) : Serializable {
     fun isBusinessError(): Boolean {
        return BusinessErrorCode.enumContains(code)
    }

    fun isOAuthRequestError(): Boolean {
       return OAuthRequestErrorCode.enumContains(code)
    }

    /**
     * A code of ACCESS_DENIED matches here and in isOAuthRequestError, so these checks can
     * overlap.
     */
    fun isSystemError(): Boolean {
        return AuthErrorCode.enumContains(code)
    }

    fun isTokenRequestError(): Boolean {
        return TokenRequestErrorCode.enumContains(code)
    }
}
