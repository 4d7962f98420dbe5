/*
 * Reports a failure to analytics and then builds a non-cancelable alert with a single neutral
 * button. In the first buildDialog, dismissing or cancelling notifies the optional callback and
 * finishes the session activity. The overload takes a custom button label and runs a
 * caller-supplied lambda on dismiss or cancel instead of finishing. showDialog builds with the
 * first variant and shows it at once.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import androidx.appcompat.view.ContextThemeWrapper

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback

import analytics.KPAnalyticsError

import app.analytics.AnalyticsTracker

/**
 * AuthDialog shows a dialog on device screen.
 */
internal class AuthDialog(val context: Context?, val title: String, val message: String, val dialogDismissCallback : DialogDismissedCallback? = null) {

    /**
     * The error is sent with a fixed code of "-1" and the dialog's title and message, using the
     * analytics instance from the DI component.
     */
    private fun reportFailureToDynatrace(title: String, message: String, context: Context) {
        AnalyticsTracker.AnalyticsHelper.reportError(DaggerWrapper.getComponent(context).getKPAnalytics(),
            KPAnalyticsError("-1", title,message))
    }


    fun buildDialog(): AlertDialog.Builder {

        context?.let { reportFailureToDynatrace(title, message, it) }
        // When context is null, the dialog is themed on SessionController.activity, and no failure
        // is reported.
        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context ?: SessionController.activity, R.style.kpca_ResultDialog))
        dialogBuilder.apply {
            setTitle(title)
            setMessage(message)
            setCancelable(false)
            // A null listener means the button only closes the dialog, which fires the dismiss
            // listener below; the label is null when context is null.
            setNeutralButton(this@AuthDialog.context?.getString(R.string.kpca_dismiss_button), null)
            setOnDismissListener {
                onDialogDismissed(this@AuthDialog, it)
            }
            setOnCancelListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                SessionController.activity.finish()
            }

        }
        return dialogBuilder
    }

    private fun onDialogDismissed(dialog: AuthDialog, di: DialogInterface) {
        // call our callback to let the publisher know that we've dismissed the dialog,
        // and finish our own view
        dialog.dialogDismissCallback?.dialogHasBeenDismissed()
        SessionController.activity.finish()
    }

    fun showDialog() {
        buildDialog().show()
    }

    fun buildDialog(buttonString: String, onDismiss: () -> Unit): AlertDialog.Builder {

        context?.let { reportFailureToDynatrace(title, message, it) }
        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
        dialogBuilder.apply {
            setTitle(title)
            setMessage(message)
            setCancelable(false)
            setNeutralButton(buttonString, null)
            // Dismiss and cancel both notify the callback and then run onDismiss.
            setOnDismissListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                onDismiss()
            }
            setOnCancelListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                onDismiss()
            }

        }
        return dialogBuilder
    }
}
