package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

/**
 * The no-argument constructor yields a request whose zaldezaRequest is null.
 */
data class HasStatusUpdateRequest(
    @SerializedName("zaldezaRequest")
    val zaldezaRequest: ZaldezaRequest? = null
)
