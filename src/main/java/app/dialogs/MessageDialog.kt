/*
 * Wraps one AlertDialog that is built in one of three constructors: message with positive and
 * negative buttons, title with a single button, or three buttons with typed listeners. Every
 * variant is non-cancelable, so back presses and outside touches don't dismiss it and the user
 * must press a button. The show methods display the dialog unless the Activity is finishing,
 * recolor the buttons, and then record the displayed flag and the dialog in the RunTimeData
 * singleton. Buttons and the message view are looked up only after show(), because AlertDialog
 * creates those views when it is shown. Each show method casts the context to Activity, so it must
 * be one.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.activation.login.DialogClickListener
import app.activation.login.LoginDialogClickListener
import app.listeners.ResetAlertClickListener
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class MessageDialog {
    private val context: Context
    private val dialog: AlertDialog

    /**
     * Reads the live state of the wrapped dialog, so it turns false after dismissal.
     */
    val isShowing: Boolean
        get() = dialog.isShowing

    constructor(
        context: Context,
        message: String,
        positiveBtnText: String?, positiveBtnListener: DialogInterface.OnClickListener?,
        negativeBtnText: String?, negativeBtnListener: DialogInterface.OnClickListener?
    ) {
        this.context = context
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage(message)
        // A null button text leaves that button out of the dialog.
        dialogBuilder.setPositiveButton(positiveBtnText, positiveBtnListener)
        dialogBuilder.setNegativeButton(negativeBtnText, negativeBtnListener)
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
    }

    fun clearTitle() {
        // Sets an empty title rather than removing the title view.
        dialog.setTitle("")
    }

    /**
     * Shows the dialog with colored positive and negative buttons and a padded message.
     */
    fun showStyled() {
        // The flag is set before the finishing check, so it is true even when the dialog is not
        // shown.
        RunTimeData.getInstance().setAlertDisplayedFlg(true)
        if (!(context as Activity).isFinishing) {
            // Showing is skipped while the Activity finishes, so no window is added to an Activity
            // that is going away.
            dialog.show()
        }
        val paddingDp = 16
        val density = context.resources.displayMetrics.density
        // Converts 16dp to pixels with rounding, e.g. density 2.625 gives 16 × 2.625 + 0.5 = 42.5,
        // truncated to 42.
        val paddingPixel = (paddingDp * density + 0.5f).toInt()
        // button1, button2 and button3 are the framework ids of the positive, negative and neutral
        // buttons. findViewById returns null when show was skipped or a button is absent, hence
        // the ?. calls.
        val okbtn = dialog.findViewById<Button>(android.R.id.button1)
        val cancelbtn = dialog.findViewById<Button>(android.R.id.button2)
        okbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        cancelbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        val textView = dialog.findViewById<TextView>(android.R.id.message)
        // Left, top and right get the padding; the bottom stays 0.
        textView?.setPadding(paddingPixel, paddingPixel, paddingPixel, 0)
        RunTimeData.getInstance().setAlertDialogInstance(dialog)
    }

    /**
     * Shows the dialog with all three buttons colored; when [isAllCaps] is given,
     * it is applied to the text of each button.
     */
    fun showAllCaps(isAllCaps:Boolean?) {
        RunTimeData.getInstance().setAlertDisplayedFlg(true)
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
        val okbtn = dialog.findViewById<Button>(android.R.id.button1)
        val cancelbtn = dialog.findViewById<Button>(android.R.id.button2)
        val neutralbtn = dialog.findViewById<Button>(android.R.id.button3)
        okbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        // A null isAllCaps leaves each button's default caps setting unchanged.
        isAllCaps?.let { okbtn?.setAllCaps(it) }
        cancelbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        isAllCaps?.let { cancelbtn?.setAllCaps(it) }
        neutralbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        isAllCaps?.let { neutralbtn?.setAllCaps(it) }

        RunTimeData.getInstance().setAlertDialogInstance(dialog)
    }

    /**
     * Shows the dialog with colored positive and negative buttons and a padded message.
     */
    fun showStyledWithPadding() {
        // Same steps and padding as showStyled.
        RunTimeData.getInstance().setAlertDisplayedFlg(true)
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
        val paddingDp = 16
        val density = context.resources.displayMetrics.density
        val paddingPixel = (paddingDp * density + 0.5f).toInt()
        val okbtn = dialog.findViewById<Button>(android.R.id.button1)
        val cancelbtn = dialog.findViewById<Button>(android.R.id.button2)
        okbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        cancelbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        val textView = dialog.findViewById<TextView>(android.R.id.message)
        textView?.setPadding(paddingPixel, paddingPixel, paddingPixel, 0)
        RunTimeData.getInstance().setAlertDialogInstance(dialog)
    }

    /**
     * Shows the dialog with all three buttons colored.
     */
    fun showThreeButtons() {
        RunTimeData.getInstance().setAlertDisplayedFlg(true)
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
        val okbtn = dialog.findViewById<Button>(android.R.id.button1)
        val cancelbtn = dialog.findViewById<Button>(android.R.id.button2)
        val neutralbtn = dialog.findViewById<Button>(android.R.id.button3)
        okbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        cancelbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        // A neutral button exists only for dialogs built with the three-button constructor.
        neutralbtn?.setTextColor(context.getColor(R.color.kp_next_color))
        RunTimeData.getInstance().setAlertDialogInstance(dialog)
    }

    /**
     * Builds a titled dialog with only a positive button.
     */
    constructor(
        context: Context,
        title: String?, message: String,
        positiveBtnText: String?, clickListener: DialogInterface.OnClickListener?
    ) {
        this.context = context
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveBtnText, clickListener)
        builder.setCancelable(false)
        dialog = builder.create()
    }

    /**
     * Unlike the first constructor, the message may be null here, and each button takes its own
     * listener type.
     */
    constructor(
        context: Context,
        message: String?,
        positiveBtnText: String?, positiveBtnListener: LoginDialogClickListener?,
        negativeBtnText: String?, negativeBtnListener: DialogClickListener?,
        neutralButtonText: String?, neutralButtonListener: ResetAlertClickListener?
    ) {
        this.context = context
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(positiveBtnText, positiveBtnListener)
        dialogBuilder.setNegativeButton(negativeBtnText, negativeBtnListener)
        dialogBuilder.setNeutralButton(neutralButtonText, neutralButtonListener)
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
    }
}
