package com.lannotor.zaldeza.kotlin.memberanddevice.model

data class RegisterResponseStatus(
    val success: Boolean?,
    val regionSwitch: Boolean?,
    val errorCode: String?,
    val errorMessage: String?,
    val correlationId: String?
)
