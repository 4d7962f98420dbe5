package com.lannotor.zaldeza.model

import com.google.gson.annotations.SerializedName

/** The answer to nickname-image: a status, a message and the members' nicknames and images. */
data class MemberNicknameAndImageResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("members")
    val members: List<MemberNicknameAndImage>? = null
)
