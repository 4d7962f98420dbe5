/*
 * Shows a themed, non-cancelable alert dialog built from values that newInstance stores in the
 * fragment's argument Bundle and onCreateDialog reads back, falling back to an error string when
 * title or message is missing. The default dismiss button either finishes the session activity or
 * only hides the progress bar. A button option, kept as an enum name string, can then replace that
 * button with a call button plus cancel, or with a dismiss that does nothing more. Because
 * optionalButton is lateinit, it must be restored in onCreateDialog before addOptionalButton runs.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import androidx.appcompat.view.ContextThemeWrapper

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions.CALL_BUTTON
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions.KEEP_FRAGMENT_DISMISS
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions.NONE
import org.kp.mdk.kpconsumerauth.util.TelephonyUtil

private const val DISMISS_PROGRESS_HANDLER = "Dismiss_progress_handler"

private const val OPTIONAL_BUTTON = "Alert_dialog_optional_button"

class AlertDialogFragment() : DialogFragment() {

    private lateinit var optionalButton: AlertDialogButtonOptions

    companion object {
        fun newInstance(
            title: String,
            message: String,
            dismissProgressHandler: Boolean?,
            buttonOption: AlertDialogButtonOptions = NONE
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            // The flag is stored only when non-null; a missing key reads back as false at the
            // getBoolean call, so null behaves like false.
            dismissProgressHandler?.let { bundle.putBoolean(DISMISS_PROGRESS_HANDLER, dismissProgressHandler) }
            // The enum is stored by name, and onCreateDialog restores it with enumValueOf, which
            // throws IllegalArgumentException for a name that matches no constant.
            bundle.putString(OPTIONAL_BUTTON, buttonOption.name)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "AlertDialogFragment"

        @JvmStatic
        fun onCancelButtonClick(di: DialogInterface, which: Int) {
        }

        /**
         * The dialog is dismissed before the dial action runs; afterwards the DI component's
         * fragment helper is asked to finish the activity when the back stack is empty.
         */
        private fun onCallButtonClick(context: Context, di: DialogInterface, which: Int) {
            di.dismiss()
            TelephonyUtil().callAction(context)
            DaggerWrapper.getComponent(context).getFragmentHelper().finishActivityOnEmptyBackStack()
        }

        @JvmStatic
        fun onOptionalButtonClick(di: DialogInterface, which: Int) {
            // Currently, there is no action to be handled for the optional button.
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val title = arguments?.getString("title") ?: getString(R.string.kpca_error)
        val message = arguments?.getString("message") ?: getString(R.string.kpca_error)
        // The elvis fallback applies only when arguments is null, because getBoolean already
        // returns false for an absent key.
        val dismissProgressHandler = arguments?.getBoolean(DISMISS_PROGRESS_HANDLER) ?: false
        val optionalButtonName = arguments?.getString(OPTIONAL_BUTTON)
        optionalButtonName.let {
            // This must run before addOptionalButton, which reads optionalButton; with no stored
            // name it becomes NONE.
            optionalButton = enumValueOf(optionalButtonName ?: NONE.name)
        }

        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.kpca_ResultDialog))
        dialogBuilder.apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(R.string.kpca_dismiss_button) { _, _ ->
                if (!dismissProgressHandler) {
                    SessionController.activity.finish()
                } else {
                    ProgressHandler.hideProgressBar()
                }
            }
            setCancelable(false)
            // This runs after setPositiveButton, so CALL_BUTTON and KEEP_FRAGMENT_DISMISS replace
            // the dismiss-and-finish button, because the builder keeps only the last positive
            // button set.
            addOptionalButton(this)
        }

        // The fragment flag is set as well as the builder flag, because DialogFragment applies its
        // own cancelable setting to the dialog it shows.
        isCancelable = false
        return dialogBuilder.create()
    }

    internal fun addOptionalButton(dialogBuilder: AlertDialog.Builder) {
        when (optionalButton) {
            CALL_BUTTON -> {
                val context = requireContext()
                addCallButton(dialogBuilder, context)
            }

            KEEP_FRAGMENT_DISMISS -> {
                // This keeps the dismiss label but uses the empty handler, so the dialog closes
                // without finishing the activity or hiding progress.
                dialogBuilder.setPositiveButton(R.string.kpca_dismiss_button, ::onOptionalButtonClick)
            }

            else -> {}
        }
    }

    internal fun addCallButton(dialogBuilder: AlertDialog.Builder, context: Context) {
        dialogBuilder.apply {
            setPositiveButton(R.string.kpca_dialog_call) { di, which ->
                onCallButtonClick(context, di, which)
            }
            setNegativeButton(R.string.kpca_dialog_cancel, ::onCancelButtonClick)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        // This stops a tap outside the dialog from cancelling it, in addition to the
        // non-cancelable settings.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
