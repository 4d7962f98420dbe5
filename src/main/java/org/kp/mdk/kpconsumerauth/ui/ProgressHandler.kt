/*
 * Keeps one app-wide progress dialog and shows OAuth alert dialogs. showProgressBar replaces any
 * existing dialog with a new transparent one, tints its spinner and shows it. hideProgressBar
 * dismisses that dialog and clears the shared field, and showAlertDialog hides the spinner before
 * showing its alert. Because the field is shared, a second showProgressBar dismisses the first
 * dialog, and one hideProgressBar closes whichever dialog is current.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import org.kp.mdk.kpconsumerauth.R

object ProgressHandler{

        /**
         * Holds the current progress dialog, along with the Context it was built with, until a
         * successful hide sets it to null.
         */
        var dialog: Dialog? = null
    
        private const val TAG = "ProgressHandler"

        /**
         * Returns the tinted bar inside the new dialog, or null if the layout has no such view.
         * The dialog is non-cancelable, so back presses leave it up until hideProgressBar runs.
         */
        fun showProgressBar(context: Context): ProgressBar? {
    
            dialog = createDialog(context)
            var bar : ProgressBar?
            dialog?.run {
                bar = findViewById(R.id.interrupt_progress_bar)
                // mutate() keeps the tint from changing other drawables that share this drawable's
                // state.
                bar?.indeterminateDrawable?.mutate()?.let {
                    setColorFilter(context, it)
                }
                setCancelable(false)
                show()
                return bar
            }
                return null

        }
    
    private fun createDialog(context: Context): Dialog {
        // Dismisses the previous dialog first. A failure, for example when its window is already
        // gone, is only logged, and the new dialog is still built.
        try {
            dialog?.let {
                it.dismiss()
            }
        } catch (ex: Exception) {
            Log.d(TAG, "progressbar dismiss was called")
        }
        val dialog = Dialog(context, R.style.kpca_Transparent)
            dialog.run {
                // requestWindowFeature must run before setContentView, or it throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.run {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                setContentView(R.layout.kpca_progress_layout)
            }
        return dialog
    }

    private fun setColorFilter(context: Context, it: Drawable): Drawable {
            // API 29 and above uses BlendModeColorFilter, and older versions use the PorterDuff
            // overload; SRC_IN keeps the spinner's shape and replaces its colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.setColorFilter(
                    BlendModeColorFilter(ContextCompat.getColor(context,
                        R.color.kpca_interactive_blue), BlendMode.SRC_IN))
            } else {
                it.setColorFilter(ContextCompat.getColor(context, R.color.kpca_interactive_blue),
                    PorterDuff.Mode.SRC_IN
                )

            }
            return it
    }

    /**
     * onOAuthDialogDismissed also fires after either button is pressed, because the buttons
     * dismiss the dialog.
     */
    interface OAuthDialogListener {
        fun onOAuthDialogPositiveButtonClick(dialog: DialogInterface)
        fun onOAuthDialogNegativeButtonClick(dialog: DialogInterface)
        fun onOAuthDialogDismissed(dialog: DialogInterface)
    }

    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        listener: OAuthDialogListener
    ) {
        hideProgressBar()
        // Because the dialog is non-cancelable, back presses and outside touches do not close it;
        // only a button does.
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText) { di, _ -> listener.onOAuthDialogPositiveButtonClick(di) }
            .setNegativeButton(negativeButtonText) { di, _ -> listener.onOAuthDialogNegativeButtonClick(di) }
            .setOnDismissListener { listener.onOAuthDialogDismissed(it) }
            .show()
    }

    /**
     * Hides the spinner at once, then dismisses and clears the dialog only if it is showing and
     * its decor view is shown; otherwise the field stays set.
     */
    fun hideProgressBar(){
        dialog?.findViewById<ProgressBar?>(R.id.interrupt_progress_bar)?.visibility = View.INVISIBLE
        dialog?.let {
            if (it.isShowing) {
                it.window?.let { it1 ->
                    it1.decorView?.let {
                        if (it.isShown) {
                            // A dismiss error is logged through printLog and leaves the field set.
                            try {
                                dialog?.dismiss()
                                dialog = null
                            } catch (e: Exception) {
                                printLog();
                            }

                        }
                    }

                }
            }
        }
    }

    internal fun printLog() {
        Log.v("ProgressHandler", "Activity not attached to any window");
    }
}
