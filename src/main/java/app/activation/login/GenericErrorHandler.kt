/*
 * When given true, clears the activity's progress flag and shows the generic error string. When
 * given false, it does nothing.
 */
package app.activation.login

import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

class GenericErrorHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(isError: Boolean) {
        if (isError) {
            activity.isProgressShowing = false
            activity.showErrorMessage(
                activity.getString(R.string.generic_error_message)
            )
        }
    }
}
