package com.lannotor.zaldeza.model.firebaseMessaging

import l7.b_2

/**
 * Both alert and md5 are non-null, so both must be supplied.
 */
data class FirebaseMessageModel(
    @field:b_2("alert")
    val alert: Alert,
    @field:b_2("md-5")
    val md5: Md5
)
