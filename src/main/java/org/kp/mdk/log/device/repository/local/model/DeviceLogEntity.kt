/*
 * Holds one stored device-log row, with timeStamp kept as a String.
 */
package org.kp.mdk.log.device.repository.local.model

data class DeviceLogEntity(val id: Long, val tag: String, val timeStamp: String,  val logLevel: String, val message: String) {
    fun fetchRequestUrlFromMessage(): String? {
       return null
    }
}
