/*
 * Immutable value holding a username and password, compared by content.
 */
package org.kp.mdk.kpconsumerauth.model

data class Credentials(val username: String = "",
                       val password: String = "")
