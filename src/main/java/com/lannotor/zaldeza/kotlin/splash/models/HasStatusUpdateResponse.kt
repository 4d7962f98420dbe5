package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

/**
 * zaldezaResponse may be null, so unwrapping needs a null check first.
 */
data class HasStatusUpdateResponse(

    @SerializedName("zaldezaResponse")
    val zaldezaResponse: ZaldezaResponse? = null
)
