/*
 * Handles the answer to the spinner-change dialog. Confirm records in RunTimeData that the user
 * picked spinnerPosition, clears the reminder fragment's selected time and hides the soft
 * keyboard. Cancel resets the fragment to that position.
 */
package app.listeners

import app.ui.AlertDialogs
import app.util3.AppUtils
import com.lannotor.zaldeza.android.ScheduleFragment
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class SpinnerSelectCallback(
    val spinnerPosition: Int,
    val fragment: ScheduleFragment
) : AlertDialogs.DialogCallback {

    override fun onConfirmed() {
        RunTimeData.getInstance().setUserSelected(true)
        RunTimeData.getInstance().setSpinnerPosition(spinnerPosition)
        // Fails early if the fragment's context has not been set
        fragment.mContext
        fragment.reminderTimeFragment.selectedTime = null
        // If the bulk schedule is already saved, unsavedChanges becomes false, and otherwise true.
        fragment.unsavedChanges = !RunTimeData.getInstance().isBulkMedsScheduleSaved
        AppUtils.hideSoftKeyboard(fragment.activity)
    }

    override fun onCanceled() {
        ScheduleFragment.resetPosition(spinnerPosition, fragment)
    }
}
