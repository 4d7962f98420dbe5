/*
 * Holds the status block of a rating response as Gson maps it: a success flag plus an error
 * constant, error code, error message and correlation id, all nullable strings.
 */
package com.lannotor.zaldeza.kotlin.solicitappreview.model

import com.google.gson.annotations.SerializedName

class InAppRatingResponseStatus(
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("errorConstant")
    var errorConstant:  String?,
    @SerializedName("errorCode")
    var errorCode:  String?,
    @SerializedName("errorMessage")
    var errorMessage:  String?,
    @SerializedName("correlationId")
    var correlationId:  String?
)
