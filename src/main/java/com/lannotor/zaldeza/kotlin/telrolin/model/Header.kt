/*
 * Data class wrapping a single header string.
 */
package com.lannotor.zaldeza.kotlin.telrolin.model

data class Header(
    val header: String
)
