/*
 * On a successful session, passes the continuation to biometricsWrapper, which may show the
 * biometric enrollment dialog; this class does not resume the continuation itself.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.controller.SessionController.biometricsWrapper
import org.kp.mdk.kpconsumerauth.model.Session

internal class ReturnSessionSuccessHandler(val cont: CancellableContinuation<Unit>) : (Session) -> Unit {
    override fun invoke(session: Session) {
            biometricsWrapper.maybeEnrollInBiometricDialog(cont)
    }
}
