package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.Session

internal class ReturnSessionSuccessHandler(
    private val cancellableContinuation: CancellableContinuation<Unit>
) : (Session) -> Unit {

    override fun invoke(session: Session) {
        // The continuation is not resumed here; it is passed on to the biometric enrollment step.
        SessionController.biometricsWrapper.maybeEnrollInBiometricDialog(cancellableContinuation)
    }
}
