/*
 * Top-level Gson shape: an Alert under "alert" and an Md5 under the "md-5" key.
 */
package com.lannotor.zaldeza.model.firebaseMessaging

import com.google.gson.annotations.SerializedName

data class FirebaseMessageModel(
    @field:SerializedName("alert")
    val alert: Alert,
    @field:SerializedName("md-5")
    val md5: Md5
)
