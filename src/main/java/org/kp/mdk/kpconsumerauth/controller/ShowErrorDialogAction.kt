/*
 * Shows the error dialog for an AuthError on the given activity, after first telling the event
 * handler through willDisplayError. It passes the user's disabled-reason code, which is null
 * whenever error.user is null.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.appcompat.app.AppCompatActivity
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog

internal class ShowErrorDialogAction(private val error: AuthError, private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        SessionController.mEventHandler?.willDisplayError(error)
        val authErrorDialog = AuthErrorDialog.newInstance(error, error.user?.disabledReasonCode)
        SessionController.fragmentHelper.showDialogFragment(authErrorDialog, "AuthErrorDialog",
                SessionController.mContext, activity)
    }

}
