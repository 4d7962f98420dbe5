/*
 * Gson-serializable request body carrying device, user, partner, version and language details,
 * plus an action and nested status preferences.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what they need; Gson's default serializer
 * leaves null fields out of the JSON.
 */
data class ZaldezaRequest (
    @SerializedName("preferences")
    val preferences: HasStatusPreferences? = null,
    @SerializedName("apiVersion")
    val apiVersion: String? = null,
    @SerializedName("hardwareId")
    val hardwareId: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("partnerId")
    val partnerId: String? = null,
    @SerializedName("clientVersion")
    val clientVersion: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("deviceToken")
    val deviceToken: String? = null
)
