/*
 * Groups a list of interrupt response details under one string id.
 */
package org.kp.mdk.kpconsumerauth.model

data class InterruptResponseArray(
    val id: String,
    val details: List<InterruptResponseDetail>
)
