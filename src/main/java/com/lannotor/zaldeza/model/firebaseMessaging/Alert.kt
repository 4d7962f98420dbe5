package com.lannotor.zaldeza.model.firebaseMessaging

import l7.b_2

/**
 * Title and body are both required, non-null text values.
 */
data class Alert(
    @field:b_2("title")
    val title: String,
    @field:b_2("body")
    val body: String
)
