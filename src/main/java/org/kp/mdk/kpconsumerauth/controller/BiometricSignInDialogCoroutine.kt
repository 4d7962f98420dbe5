/*
 * Shows a two-button dialog with the given title and message over the activity that
 * SessionController.startActivity() returns. The Sign in button closes the dialog and starts
 * biometric authentication with the shared OAuth handler. If reading that handler throws
 * UninitializedPropertyAccessException, it falls back to plain authenticate(). Dismiss only closes
 * the dialog.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.DialogInterface
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.ui.AuthDialog

internal class BiometricSignInDialogCoroutine(private val title: String, private val message: String) {

    suspend fun show() {
        val activity  = SessionController.startActivity()
        val authDialog = AuthDialog(activity, title, message).buildDialog()
        authDialog.setPositiveButton(R.string.kpca_sign_in) { dialog, which ->
            onSignInButtonClicked(dialog, which)
        }
        authDialog.setNegativeButton(R.string.kpca_dismiss_button) { dialog, which ->
            onDismissButtonClicked(dialog, which)
        }
        authDialog.show()
    }

    private fun onSignInButtonClicked(dialog: DialogInterface, which: Int) {
        // Dismissed first so the dialog is gone before either authentication flow takes over the
        // screen.
        dialog.dismiss()

        try {
            SessionController.authenticateWithBiometrics(SessionController.oAuthHandler)
        } catch (nullPointerException: UninitializedPropertyAccessException) {
            // No OAuth handler has been set yet, so fall back to the regular sign-in flow
            SessionController.authenticate()
        }
    }

    private fun onDismissButtonClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
