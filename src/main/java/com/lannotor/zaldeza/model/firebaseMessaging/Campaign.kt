package com.lannotor.zaldeza.model.firebaseMessaging

import l7.b_2

/**
 * Both id and name are required and cannot be null.
 */
data class Campaign(
    @field:b_2("id")
    val id: String,
    @field:b_2("name")
    val name: String
)
