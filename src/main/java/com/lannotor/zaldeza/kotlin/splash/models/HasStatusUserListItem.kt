/*
 * Maps one entry of a user status list from JSON; any field left out of the JSON stays null.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

/**
 * A null isPrimary means the flag was absent, which is not the same as false.
 */
data class HasStatusUserListItem(
    @SerializedName("medicationScheduleChanged")
    val medicationScheduleChanged: String? = null,
    @SerializedName("isPrimary")
    val isPrimary: Boolean? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("kphcMedsStatusChanged")
    val kphcMedsStatusChanged: String? = null,
    @SerializedName("proxyStatusCode")
    val proxyStatusCode: String? = null
)
