/*
 * Gson maps the app-profile payload into these fields. Each field is nullable with a null default,
 * so any key missing from the JSON stays null.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem

/**
 * statusCode is a String, so callers compare it as text rather than as a number.
 */
data class GetAppProfileData(
    @SerializedName("disabledFeatures")
    val disabledFeatures: ArrayList<DisabledFeaturesItem>? = null,
    @SerializedName("appRegionsList")
    val appRegionsList: List<AppRegionsListItem>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("configList")
    val configList: List<ConfigListItem>? = null,
    @SerializedName("announcements")
    val announcements: List<AnnouncementsItem>? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null

)
