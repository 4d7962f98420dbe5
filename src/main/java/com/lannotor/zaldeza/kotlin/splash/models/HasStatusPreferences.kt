package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * All four values are optional strings, and any may be null.
 */
data class HasStatusPreferences(
    @b_2("userData")
    val userData: String? = null,
    @b_2("osVersion")
    val osVersion: String? = null,
    @b_2("language")
    val language: String? = null,
    @b_2("deviceName")
    val deviceName: String? = null
)
