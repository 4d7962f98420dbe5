/*
 * Pairs an optional error code with its message; both fields are nullable and mutable.
 */
package org.kp.mdk.kpconsumerauth.model

data class Error(var code: String?,var message: String?)
