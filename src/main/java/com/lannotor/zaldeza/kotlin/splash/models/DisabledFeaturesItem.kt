package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

data class DisabledFeaturesItem(
    @SerializedName("featureName")
    val featureName: String? = null
)
