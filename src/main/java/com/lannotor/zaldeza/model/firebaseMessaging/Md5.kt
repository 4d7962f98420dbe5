package com.lannotor.zaldeza.model.firebaseMessaging

import l7.b_2

/**
 * notificationId may be omitted from the constructor; it then defaults to 0.
 */
data class Md5(
    @field:b_2("notification_id")
    val notificationId: Int = 0,
    @field:b_2("campaign")
    val campaign: Campaign
)
