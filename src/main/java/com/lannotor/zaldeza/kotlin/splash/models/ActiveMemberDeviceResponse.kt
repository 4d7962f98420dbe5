package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

/**
 * The response wrapper may be null; a statusCode of 0 means the member's device is active.
 */
data class ActiveMemberDeviceResponse(

    @SerializedName("response")
    val response: Response? = null
)
