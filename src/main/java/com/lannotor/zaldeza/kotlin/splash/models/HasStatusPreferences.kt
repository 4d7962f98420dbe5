/*
 * Carries user data, OS version, language and device name as optional strings, each under its own
 * JSON key and null by default.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

data class HasStatusPreferences(
    @SerializedName("userData")
    val userData: String? = null,
    @SerializedName("osVersion")
    val osVersion: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("deviceName")
    val deviceName: String? = null
)
