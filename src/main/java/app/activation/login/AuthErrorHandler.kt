/*
 * When authentication fails, logs a token-expiry event, hides loading and offers a dialog that
 * asks the user to sign in again. Its positive button goes to DialogClickListener with 0, and its
 * negative button goes to MultiActionDialogClickListener with 7.
 */
package app.activation.login

import android.app.AlertDialog
import android.content.DialogInterface
import com.lannotor.mymeds.R
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import app.analytics.Analytics
import app.listeners.MultiActionDialogClickListener

class AuthErrorHandler(private val activity: LoginActivity) : (AuthError) -> Unit {
    override fun invoke(authError: AuthError) {
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(activity, "refresh_token_expire")
        }
        activity.setLoadingVisible(false)
        val dialogBuilder = AlertDialog.Builder(activity)
        val reKpCl = activity.resources.getString(R.string.authentication_needed)
        dialogBuilder.setTitle(reKpCl)
        val msg = activity.resources.getString(R.string.authentication_needed_message)
        // Because the dialog is not cancelable, it can only be left through one of its two
        // buttons.
        dialogBuilder.setMessage(msg).setCancelable(false)
            .setPositiveButton(
                R.string.signin_kpcl,
                DialogClickListener(activity, 0)
            )
            .setNegativeButton(
                R.string.close_btn_txt,
                MultiActionDialogClickListener(
                    activity,
                    7
                )
            )
        val alert = dialogBuilder.create()
        // The dialog is not shown on an activity that is finishing, since its window may already
        // be going away.
        if (!activity.isFinishing && !alert.isShowing) {
            alert.show()
            // AlertDialog creates its buttons only once it is shown, so getButton must come after
            // show() or it returns null.
            val posBtn = alert.getButton(DialogInterface.BUTTON_POSITIVE)
            posBtn.isAllCaps = false
            val negBtn = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
            negBtn.isAllCaps = false
        }
    }
}
