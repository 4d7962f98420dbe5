/*
 * Shows the call-assistance dialog, titled from a string resource, with the given number as its
 * message and a call button, on the fragment manager of the session controller's activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions

internal class SignInHelpViewModel : ViewModel() {

    internal fun showCallDialog(context: Context, contactNumber: String) {
        AlertDialogFragment.newInstance(
            context.getString(R.string.kpca_help_call_assistance),
            contactNumber,
            null,
            AlertDialogButtonOptions.CALL_BUTTON
        ).show(DaggerWrapper.getComponent(context).getSessionController().activity.supportFragmentManager, "AlertDialogFragment")
    }

}
