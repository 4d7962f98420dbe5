/*
 * Implements InterruptResponseDetail as a string key paired with a Boolean value.
 */
package org.kp.mdk.kpconsumerauth.model

data class InterruptResponseBooleanDetail(override val key: String, val value: Boolean) : InterruptResponseDetail
