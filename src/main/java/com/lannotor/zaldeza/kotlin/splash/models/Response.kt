/*
 * Gson-mapped reply holding an optional message and numeric status code.
 */
package com.lannotor.zaldeza.kotlin.splash.models

import com.google.gson.annotations.SerializedName

data class Response (
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null
)
