package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

/**
 * One app setting sent with the app profile: its name and value.
 */
data class ConfigListItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
)
