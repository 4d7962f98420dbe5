/*
 * Pairs an integer "notification_id", defaulting to 0 in Kotlin constructors, with a nested
 * Campaign.
 */
package com.lannotor.zaldeza.model.firebaseMessaging

import com.google.gson.annotations.SerializedName

data class Md5(
    @field:SerializedName("notification_id")
    val notificationId: Int = 0,
    @field:SerializedName("campaign")
    val campaign: Campaign
)
