package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * The response wrapper may be null; check it before reading any status.
 */
data class GetSystemStatusResponse(

    @b_2("response")
    val response: Response? = null
)
