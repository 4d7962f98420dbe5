/*
 * Interrupt response detail that holds a plain string value under its key.
 */
package org.kp.mdk.kpconsumerauth.model

data class InterruptResponseStringDetail (override val key:String, val value:String): InterruptResponseDetail
