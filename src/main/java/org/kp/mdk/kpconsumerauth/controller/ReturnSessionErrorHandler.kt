package org.kp.mdk.kpconsumerauth.controller

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Resumes the suspended caller with Unit on any AuthError, so a failed session return ends the
 * wait without throwing.
 */
internal class ReturnSessionErrorHandler(val cont: CancellableContinuation<Unit>) : (
    AuthError
) -> Unit {
    override fun invoke(error: AuthError) = cont.resume(Unit)
}
