package com.lannotor.zaldeza.model.genericCardAndBanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonsItem(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("destination")
    val destination: String = ""
) : Serializable
