/*
 * Serializable session holding a user, an OAuth access token, an id token, an auth interrupt list
 * and cookies, all of them nullable. The only setter here is for the access token; the id token is
 * also a var but can be set only inside the module.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt

/**
 *@exclude
 */
data class Session(
    internal val mUser: User?,
    internal var mOauthAccessToken: String? = null,
    internal val mAuthInterruptList: MutableList<AuthInterrupt>? = null,
    internal val mCookies: Map<String, String>? = null,
    internal var mIdToken: String? = null
) : Serializable {

    fun getUser(): User? {
        return mUser
    }

    fun getAccessToken(): String? {
        return mOauthAccessToken
    }

    /**
     * Changes the token in place, so copies made earlier with copy() keep the old token, and
     * equals and hashCode change with it.
     */
    fun setAccessToken(mOauthAccessToken: String?) {
        this.mOauthAccessToken = mOauthAccessToken
    }

    fun getIdToken(): String? {
        return mIdToken
    }

    fun getAuthInterruptList(): MutableList<AuthInterrupt>? {
        return mAuthInterruptList
    }

    fun getCookies(): Map<String, String>? {
        return mCookies
    }
}
