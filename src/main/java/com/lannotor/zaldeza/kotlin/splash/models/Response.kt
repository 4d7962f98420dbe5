package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * Both fields default to null, so Kotlin also generates a constructor that takes no arguments.
 */
data class Response (
    @b_2("message")
    val message: String? = null,
    @b_2("statusCode")
    val statusCode: Int? = null
)
