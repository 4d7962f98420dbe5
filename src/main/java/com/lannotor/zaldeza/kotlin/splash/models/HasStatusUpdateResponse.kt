package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * zaldezaResponse may be null, so unwrapping needs a null check first.
 */
data class HasStatusUpdateResponse(

    @b_2("zaldezaResponse")
    val zaldezaResponse: ZaldezaResponse? = null
)
