/*
 * Records an audit event for a user and derives its result code from the event type.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class AuditLog(val type: AuditLogType, val user: User) : Serializable {

    /**
     * Computed on each read rather than stored, so it is left out of the data class equals and
     * toString; the exhaustive when forces every new AuditLogType to pick a code.
     */
    val auditLogResultCode: AuditLogResultCode
        get() {
            return when (type) {
                AuditLogType.BIOMETRIC_SETUP_REQUESTED,
                AuditLogType.DISABLE_FINGERPRINT,
                AuditLogType.FINGERPRINT_ENABLED,
                AuditLogType.SIGN_OFF,
                AuditLogType.SIGN_ON_FINGERPRINT,
                AuditLogType.LOGOUT,
                AuditLogType.REVOKE_REFRESH_TOKEN,
                AuditLogType.AUTHENTICATION_SUCCESS -> AuditLogResultCode.S

                // Failed password or scan steps and failed sign-in map to F; for example,
                // FINGERPRINT_SCAN_FAILED gives F while LOGOUT gives S.
                AuditLogType.FINGERPRINT_SCAN_FAILED,
                AuditLogType.FINGERPRINT_SETUP_PWD_FAIL,
                AuditLogType.AUTHENTICATION_FAILED -> AuditLogResultCode.F
            }
        }

    enum class AuditLogResultCode {
        S,
        F,
        W
    }

    enum class AuditLogType {
        FINGERPRINT_ENABLED,
        DISABLE_FINGERPRINT,
        FINGERPRINT_SETUP_PWD_FAIL,
        FINGERPRINT_SCAN_FAILED,
        BIOMETRIC_SETUP_REQUESTED,
        SIGN_OFF,
        SIGN_ON_FINGERPRINT,
        LOGOUT,
        REVOKE_REFRESH_TOKEN,
        AUTHENTICATION_SUCCESS,
        AUTHENTICATION_FAILED
    }
}
