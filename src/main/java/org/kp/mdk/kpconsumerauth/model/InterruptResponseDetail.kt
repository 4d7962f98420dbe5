package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

interface InterruptResponseDetail : Serializable {
    val key: String
}
