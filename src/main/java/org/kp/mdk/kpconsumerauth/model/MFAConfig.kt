/*
 * Holds an MFA target, its SMS or EMAIL type and its id, serializable through java.io.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class MFAConfig(val target: String, val type: MFAType, val id: String) :
    Serializable {
    enum class MFAType : Serializable { SMS, EMAIL }
    /**
     * Keeps type as a plain String, not as MFAType.
     */
    data class DeviceValuesFromJSon(
        val id: String,
        val type: String,
        val target: String,
        val usable: Boolean,
        val nickname: String,
        val defaultDevice: Boolean,
    )
}
