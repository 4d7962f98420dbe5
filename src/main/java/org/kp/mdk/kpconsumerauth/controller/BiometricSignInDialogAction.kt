/*
 * Wraps the biometric sign-in dialog as a no-argument function that can be passed around and
 * invoked later.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BiometricSignInDialogAction(private val title: String,
                                           private val message: String) : () -> Unit {
    override fun invoke() {
        // Launched on the Main dispatcher because the dialog is built and shown on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            BiometricSignInDialogCoroutine(title, message).show()
        }
    }

}
