package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Callbacks for a biometric authentication request; errors are retrieved from
 * [error] and [failure] callbacks.
 */
interface BiometricAuthHandler : Serializable {
    /**
     * This callback signifies that the request succeeded.
     */
    fun success(object1: String)
    /**
     * This callback signifies that there is some non-recoverable exception or some unexpected failure during the request processing
     */
    fun error(code: Int)
    /**
     * This callback signifies that the request failed, with an optional code.
     */
    fun failure(code: Int? = null)
}
