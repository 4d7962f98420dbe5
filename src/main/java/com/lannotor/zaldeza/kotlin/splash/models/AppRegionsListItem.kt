package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

data class AppRegionsListItem(
    @SerializedName("regionCode")
    val regionCode: String? = null,
    @SerializedName("regionName")
    val regionName: String? = null
)
