package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * The payload sits one level down in response, which may be null.
 */
data class GetAppProfileResponse(

    @b_2("response")
    val response: GetAppProfileData? = null
)
