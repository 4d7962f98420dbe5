/*
 * Gson-mapped response carrying an integer version, a user list, and change indicators, error and
 * status codes, which are all typed as strings.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Keys missing from the JSON stay null, and userList may hold null entries. Here statusCode is a
 * String, whereas Response declares it as Int.
 */
data class ZaldezaResponse (
    @SerializedName("zaldezaVersion")
    val zaldezaVersion: Int? = null,
    @SerializedName("userList")
    val userList: ArrayList<HasStatusUserListItem?>? = null,
    @SerializedName("medicationScheduleChanged")
    val medicationScheduleChanged: String? = null,
    @SerializedName("errorStatus")
    val errorStatus: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("replayId")
    val replayId: String? = null,
    @SerializedName("medArchivedOrRemoved")
    val medArchivedOrRemoved: String? = null,
    @SerializedName("kphcMedsStatusChanged")
    val kphcMedsStatusChanged: String? = null,
    @SerializedName("proxyStatusCode")
    val proxyStatusCode: String? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null
)
