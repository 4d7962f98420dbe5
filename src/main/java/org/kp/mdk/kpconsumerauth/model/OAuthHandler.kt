/*
 * Generic callbacks: success with a T result, failure with an AuthError, or cancellation.
 */
package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface OAuthHandler<T> {
    fun success(result: T)
    fun failure(error: AuthError)
    fun canceled()
}
