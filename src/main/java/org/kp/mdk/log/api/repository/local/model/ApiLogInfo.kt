/*
 * Summary of one logged exchange, without headers or bodies, used by list queries.
 */
package org.kp.mdk.log.api.repository.local.model

data class ApiLogInfo(
    val id: Long,
    val requestUrl: String,
    val responseStatus: Int,
    val tag: String,
    val timeStamp: String,
)
