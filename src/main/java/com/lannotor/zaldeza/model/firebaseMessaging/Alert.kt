/*
 * Gson-mapped pair of title and body strings from the JSON "title" and "body" keys.
 */
package com.lannotor.zaldeza.model.firebaseMessaging

import com.google.gson.annotations.SerializedName

data class Alert(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String
)
