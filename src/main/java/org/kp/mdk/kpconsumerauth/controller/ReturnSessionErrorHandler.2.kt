package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import kotlin.coroutines.resume

internal class ReturnSessionErrorHandler(private val cancellableContinuation: CancellableContinuation<Unit>) : (AuthError) -> Unit {

    override fun invoke(error: AuthError) {
        // Resumes normally rather than with an exception, so the awaiting caller continues after
        // any error.
        cancellableContinuation.resume(Unit)
    }
}
