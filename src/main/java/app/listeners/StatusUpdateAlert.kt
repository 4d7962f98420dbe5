/*
 * Builds an untitled status alert in the constructor that cannot be cancelled, and shows it with
 * the given message when show() is called. show() also registers the dialog as the shared alert
 * instance and sets up the OK button. The button calls the listener with true in sign-in mode,
 * otherwise calls the dismiss callback, otherwise cancels the dialog.
 */
package app.listeners

import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class StatusUpdateAlert(
    val mContext: Context,
    val mMessage: String,
    val listener: ((Boolean) -> Unit)?,
    @JvmField val dismissCallback: DismissCallback?
) {
    val showSignInButton: Boolean = false
    @JvmField val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(mContext)
        builder.setView(R.layout.hasstatus_update_alert)
        dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Neither the back key nor a touch outside closes the dialog, so it stays open until code
        // closes it.
        dialog.setCancelable(false)
        dialog.setOnDismissListener(PopupDismissListener(this, 0))
    }

    fun show() {
        dialog.show()
        RunTimeData.getInstance().setAlertDialogInstance(dialog)

        // The content views are only found after show(), which is why these lookups come after it
        // and use null-safe calls.
        val textView = dialog.findViewById<TextView>(R.id.text_alert)
        textView?.text = mMessage

        val btnOK = dialog.findViewById<Button>(R.id.btn_ok)

        if (showSignInButton && btnOK != null) {
            btnOK.text = mContext.resources.getString(R.string.signin_myMeds)
        }

        // Only one branch runs, and the listener wins over dismissCallback when both would apply.
        btnOK?.setOnClickListener {
            if (showSignInButton && listener != null) {
                listener!!.invoke(true)
            } else if (dismissCallback != null) {
                dismissCallback.onDismiss()
            } else {
                dialog.cancel()
            }
        }
    }

    interface DismissCallback {
        fun onDismiss()
    }
}
