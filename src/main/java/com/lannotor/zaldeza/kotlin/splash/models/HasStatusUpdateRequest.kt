package com.lannotor.zaldeza.kotlin.splash.models

import l7.b_2

/**
 * The no-argument constructor yields a request whose zaldezaRequest is null.
 */
data class HasStatusUpdateRequest(
    @b_2("zaldezaRequest")
    val zaldezaRequest: ZaldezaRequest? = null
)
