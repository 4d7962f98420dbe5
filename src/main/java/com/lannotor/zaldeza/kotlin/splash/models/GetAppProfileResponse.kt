/*
 * Unwraps the "response" key into GetAppProfileData, which stays null if the key is absent.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

data class GetAppProfileResponse(

    @SerializedName("response")
    val response: GetAppProfileData? = null
)
