/*
 * Maps the system-status JSON; its "response" object stays null when the key is missing.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

data class GetSystemStatusResponse(

    @SerializedName("response")
    val response: Response? = null
)
