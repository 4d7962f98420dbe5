package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class FailureInfo(
    val errorCode: String? = null,
    val accountLocked: Boolean = false
) : Serializable
