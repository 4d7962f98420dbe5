package com.lannotor.zaldeza.model

import com.google.gson.annotations.SerializedName

data class MemberNicknameAndImage(
    @SerializedName("relID")
    val relID: String? = null,
    @SerializedName("nickName")
    val nickName: String? = null,
    @SerializedName("profileImage")
    val profileImage: String? = null
)
