/*
 * Gson-mapped id and name strings, read from the JSON "id" and "name" keys.
 */
package com.lannotor.zaldeza.model.firebaseMessaging

import com.google.gson.annotations.SerializedName

data class Campaign(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String
)
