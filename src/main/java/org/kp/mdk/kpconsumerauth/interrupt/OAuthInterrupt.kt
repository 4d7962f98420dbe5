/*
 * Serializable data holder pairing an id and name with its OAuthInterruptType.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import java.io.Serializable

data class OAuthInterrupt(var id: String, var name: String, var type: OAuthInterruptType) : Serializable
