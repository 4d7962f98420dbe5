/*
 * Names the interrupt kinds and parses server text into one, with EMPTY and UNKNOWN as fallbacks.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import java.io.Serializable

enum class InterruptType : Serializable {
    BREACH_NOTICE,
    SECRET_QUESTIONS,
    TNC_NOT_ACCEPTED,
    TNC_MUST_ACCEPT_NEW_VERSION,
    TNC_365,
    EMAIL_MISMATCH,
    STAY_IN_TOUCH,
    UNKNOWN,
    EMPTY,
    FIRST_TIME_SIGNON,
    CLEARED;

    /**
     * Enum constants are shared single instances, so setting this flag changes it for every holder
     * of that constant.
     */
    var isInterruptMandatory = false
    companion object {
        fun checkIfStringInEnum(value: String): InterruptType? {
            for (interruptType in values()) {
                if (interruptType.name == value) {
                    return interruptType
                }
            }
            return null
        }

        fun parseString(value: String): InterruptType {
            // Matching is case-sensitive after spaces become underscores, so "STAY IN TOUCH" gives
            // STAY_IN_TOUCH while "stay in touch" gives UNKNOWN.
            var interruptType = checkIfStringInEnum(value.replace(" ", "_"))
            if (interruptType == null) {
                interruptType = if (value == "") InterruptType.EMPTY else InterruptType.UNKNOWN
            }
            return interruptType
        }
    }
}
