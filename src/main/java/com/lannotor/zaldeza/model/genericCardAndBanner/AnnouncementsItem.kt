package com.lannotor.zaldeza.model.genericCardAndBanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnnouncementsItem(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("baseScreen")
    val baseScreen: String? = null,
    @SerializedName("buttons")
    val buttons: List<ButtonsItem>? = null
) : Serializable
