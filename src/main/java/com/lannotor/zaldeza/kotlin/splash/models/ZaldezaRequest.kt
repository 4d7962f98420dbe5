package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * Every field defaults to null, so a request can be built with only the fields it needs and the
 * rest stay null.
 */
data class ZaldezaRequest (
    @b_2("preferences")
    val preferences: HasStatusPreferences? = null,
    @b_2("apiVersion")
    val apiVersion: String? = null,
    @b_2("hardwareId")
    val hardwareId: String? = null,
    @b_2("action")
    val action: String? = null,
    @b_2("language")
    val language: String? = null,
    @b_2("partnerId")
    val partnerId: String? = null,
    @b_2("clientVersion")
    val clientVersion: String? = null,
    @b_2("userId")
    val userId: String? = null,
    @b_2("deviceToken")
    val deviceToken: String? = null
)
