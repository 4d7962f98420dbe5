/*
 * Suspending function that sends a SIGN_OFF audit log through SessionController's audit log helper
 * and shared context.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.AuditLog

internal class SignOffAuditLogTask {
    suspend operator fun invoke() {
        SessionController.initializedAuditLogHelper.sendAuditLog(SessionController.mContext, AuditLog.AuditLogType.SIGN_OFF)
    }
}
