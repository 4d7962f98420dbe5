package app.listeners

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import com.lannotor.mymeds.R

/**
 * A reminder screen's fragment that offers a phone number to call and notes the screen the user
 * goes on to.
 */
class ReminderFragment : Fragment() {
    /** Asks before calling; DialogActionListener places the call, and cancel goes back to the named screen. */
    fun dialPhoneNumber(phoneNumber: String?, screenName: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(phoneNumber)
            .setPositiveButton(R.string.ok_text, DialogActionListener(1, phoneNumber, this))
            .setNegativeButton(R.string.cancel, ScreenNameDialogClickListener(this, screenName))
            .show()
    }

    fun openScreen(screenName: String) {
        AnalyticsTracker.AnalyticsHelper.trackEventWithDefaults(screenName)
    }
}
