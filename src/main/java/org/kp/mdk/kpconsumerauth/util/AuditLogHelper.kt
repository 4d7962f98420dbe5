/*
 * Sends an audit log for the signed-in user inside the executor's launchIO, taking the repository
 * and tag/timing data from the Dagger component. Nothing is sent without a session user, and
 * signOff sends a SIGN_OFF entry using the controller's stored context.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context

import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository

class AuditLogHelper {

    internal lateinit var sessionController: SessionController

    // When set, used instead of the injected repository
    internal var mockAuditLogRepository: AuditLogRepository? = null

    /**
     * The repository request runs inside executor.launchIO, so replacing this changes where and
     * when it runs.
     */
    internal var executor: Executor = ExecutorImpl()

    internal fun sendAuditLog(context: Context, auditLogType: AuditLog.AuditLogType) {
        try {
            // Resolved lazily, so a controller assigned beforehand is kept.
            if (!this::sessionController.isInitialized) {
                sessionController = DaggerWrapper.getComponent(context).getSessionController()
            }

            sessionController.session?.getUser()?.let {
                // The session reference is captured now, but its access token is read later inside
                // the launched block.
                val session = sessionController.session

                executor.launchIO {
                    val auditLogRepository = (mockAuditLogRepository ?: DaggerWrapper.getComponent(context).getAuditLogRepository())
                    val tagAndTiming = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)
                    val log = AuditLog(auditLogType, it)

                    auditLogRepository.auditLogRequest(
                        log,
                        session?.getAccessToken(),
                        tagAndTiming.first,
                        tagAndTiming.second
                    )
                }
            }
        } catch (ex: Exception) {
            // Failures are logged rather than rethrown, and nothing is logged if no device log is
            // available.
            DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.e("AuditLogHelper", "Something went wrong sending ${auditLogType.name} audit log")
        }
    }

    internal fun signOff() = sendAuditLog(SessionController.mContext, AuditLog.AuditLogType.SIGN_OFF)
}
