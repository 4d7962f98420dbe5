/*
 * Carries the device and username strings of a register request; every field may be null.
 */
package com.lannotor.zaldeza.kotlin.memberanddevice.model

data class RegisterRequest(
    val bundleId: String?,
    val deviceId: String?,
    val deviceMake: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val deviceNotificationId: String?,
    val hardwareId: String?,
    val username: String?
)
