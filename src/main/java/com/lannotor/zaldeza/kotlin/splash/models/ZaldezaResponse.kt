package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

import java.util.ArrayList

/**
 * Every field may be null and defaults to null, including each userList entry. statusCode is a
 * String here, while Response holds it as an Int.
 */
data class ZaldezaResponse (
    @b_2("zaldezaVersion")
    val zaldezaVersion: Int? = null,
    @b_2("userList")
    val userList: ArrayList<HasStatusUserListItem?>? = null,
    @b_2("medicationScheduleChanged")
    val medicationScheduleChanged: String? = null,
    @b_2("errorStatus")
    val errorStatus: String? = null,
    @b_2("action")
    val action: String? = null,
    @b_2("replayId")
    val replayId: String? = null,
    @b_2("medArchivedOrRemoved")
    val medArchivedOrRemoved: String? = null,
    @b_2("kphcMedsStatusChanged")
    val kphcMedsStatusChanged: String? = null,
    @b_2("proxyStatusCode")
    val proxyStatusCode: String? = null,
    @b_2("statusCode")
    val statusCode: String? = null
)
