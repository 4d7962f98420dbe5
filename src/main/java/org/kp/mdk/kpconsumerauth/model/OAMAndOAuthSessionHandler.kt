/*
 * Fixes OAuthHandler to Unit, so success carries no value, and makes the handler Serializable.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface OAMAndOAuthSessionHandler: Serializable, OAuthHandler<Unit> {
    override fun success(result: Unit)
    override fun failure(error: AuthError)
    override fun canceled()
}
