/*
 * Wraps a nullable, mutable list of Error code and message pairs.
 */
package org.kp.mdk.kpconsumerauth.model

data class Errors(var error: List<Error>?)
