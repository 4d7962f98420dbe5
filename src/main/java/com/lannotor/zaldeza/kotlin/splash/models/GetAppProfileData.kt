package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem

/**
 * Every field is nullable and defaults to null, so each must be null-checked; disabledFeatures
 * alone is a mutable ArrayList.
 */
data class GetAppProfileData(
    @b_2("disabledFeatures")
    val disabledFeatures: ArrayList<DisabledFeaturesItem>? = null,
    @b_2("appRegionsList")
    val appRegionsList: List<AppRegionsListItem>? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("configList")
    val configList: List<ConfigListItem>? = null,
    @b_2("announcements")
    val announcements: List<AnnouncementsItem>? = null,
    @b_2("statusCode")
    val statusCode: String? = null

)
