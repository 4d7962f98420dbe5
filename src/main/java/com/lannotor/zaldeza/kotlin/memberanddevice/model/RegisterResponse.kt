/*
 * Holds a register response's nullable fields: two flags as strings and one as Boolean, contact
 * numbers, account and sign-in data, status and users.
 */
package com.lannotor.zaldeza.kotlin.memberanddevice.model

import org.kp.tpmg.mykpmeds.activation.model.User

/**
 * Only users is a var, so its list can be replaced after construction; the other sixteen fields
 * are read-only.
 */
data class RegisterResponse(
    val setUpCompleteFl: String?,
    val switchDeviceFlag: Boolean?,
    val refillReminderPromoFl: String?,
    val callCenterPhone: String?,
    val pharmacyPhone: String?,
    val region: String?,
    val guid: String?,
    val accountRole: String?,
    val signInGuid: String?,
    val signInRegion: String?,
    val sessionStatus: String?,
    val accountStatus: String?,
    val accessToken: String?,
    val registerResponseStatus: RegisterResponseStatus?,
    val replayId: String?,
    val title: String?,
    var users: List<User>?
)
