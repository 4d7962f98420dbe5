package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt

/**
 * The token is var and can be replaced in place; interrupt may be null.
 */
data class OAuthSession(
    internal var mOauthAccessToken: String,
    internal val mUser: User?,
    internal val mAuthInterrupt: AuthInterrupt? = null,
) :
    Serializable {
    val accessToken: String
        get() = mOauthAccessToken

    /** The signed-in user; an empty User when the session carries none. */
    val user: User
        get() = mUser ?: User()

    fun getAuthInterrupt(): AuthInterrupt? {
        return mAuthInterrupt
    }
}
