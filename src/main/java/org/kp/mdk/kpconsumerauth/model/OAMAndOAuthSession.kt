/*
 * Bundles an access-manager token, an OAuth access token, an optional user and an optional
 * interrupt into one serializable value with read-only public properties.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt

data class OAMAndOAuthSession internal constructor(
    internal var mOracleAccessManagerToken: String,
    internal var mOauthAccessToken: String,
    internal val mUser: User?,
    internal val mAuthInterrupt: AuthInterrupt? = null
) : Serializable {

    /**
     * Reads the internal var, so a reassignment made inside the module shows here.
     */
    val accessToken: String
        get() = mOauthAccessToken

    val user: User?
        get() = mUser

    val authInterrupt: AuthInterrupt?
        get() = mAuthInterrupt

    val oracleAccessManagerToken: String
        get() = mOracleAccessManagerToken
}
