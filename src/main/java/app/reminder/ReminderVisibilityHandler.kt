package app.reminder

import app.util3.AppUtils
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew

/**
 * Signs out from the current reminder screen when the value is true,
 * otherwise finishes the screen.
 */
class ReminderVisibilityHandler(private val activity: CurrentReminderActivityNew) :
    (Boolean) -> Unit {
    override fun invoke(isSignOut: Boolean) {
        if (isSignOut) {
            // Sign-out gets the host activity and signOutData, and finish is not called on this
            // path.
            AppUtils.signOut(activity.hostActivity, activity.signOutData)
        } else {
            activity.hostActivity.finish()
        }
    }
}
