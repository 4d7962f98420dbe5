package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * isPrimary is a nullable Boolean, so null differs from false; test it with == true rather than
 * negation.
 */
data class HasStatusUserListItem(
    @b_2("medicationScheduleChanged")
    val medicationScheduleChanged: String? = null,
    @b_2("isPrimary")
    val isPrimary: Boolean? = null,
    @b_2("userId")
    val userId: String? = null,
    @b_2("kphcMedsStatusChanged")
    val kphcMedsStatusChanged: String? = null,
    @b_2("proxyStatusCode")
    val proxyStatusCode: String? = null
)
