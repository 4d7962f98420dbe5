/*
 * Handles picking another user in ScheduleFragment's spinner, and does nothing while the schedule
 * data is dirty. Switching to a different user while medications are listed opens a confirmation
 * dialog, whose callback carries the chosen position. Otherwise the selection is applied directly
 * unless suppressSelection is set.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import app.ui.AlertDialogs
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ScheduleFragment
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User

class UserSpinnerListener(val activity: ScheduleFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (RunTimeData.getInstance().getScheduleData() == null || !RunTimeData.getInstance().getScheduleData().isDirty) {
            // A pick counts as a real switch only when the position differs, a user id is already
            // selected, and the new item's id differs from it ignoring case.
            if (activity.selectedPosition != position && !AppUtils.isBlank(activity.selectedUserId) && !activity.selectedUserId.equals((parent.getItemAtPosition(position) as User).getUserId(), true)) {
                // A null or empty medications list has nothing to lose, so the selection is
                // applied without asking.
                if (!(activity.mMedicationsList.value != null && !(activity.mMedicationsList.value as List<*>?).isNullOrEmpty())) {
                    if (!activity.suppressSelection) {
                        ScheduleFragment.applySpinnerSelection(activity, parent, position)
                    }
                    return
                }
                // With the save button disabled a discard dialog with
                // SpinnerSelectionDismissListener is shown. Otherwise a save/discard dialog with
                // SpinnerSelectionRestoreListener is used.
                if (!RunTimeData.getInstance().isSaveButtonEnabled()) {
                    AlertDialogs.showDiscardDialog(activity.activity, R.string.discard_schedule_title, R.string.discard_schedule_on_exit_message, ScheduleResetCallback(position, activity))
                    if (RunTimeData.getInstance().getAlertDialogInstance() != null) {
                        RunTimeData.getInstance().getAlertDialogInstance().setOnDismissListener(SpinnerSelectionDismissListener(activity))
                    }
                } else {
                    AlertDialogs.showSaveDiscardDialog(activity.activity, R.string.save_updates, R.string.save_changes_on_exit_message, SpinnerSelectCallback(position, activity))
                    if (RunTimeData.getInstance().getAlertDialogInstance() != null) {
                        RunTimeData.getInstance().getAlertDialogInstance().setOnDismissListener(SpinnerSelectionRestoreListener(activity))
                    }
                }
            } else if (!activity.suppressSelection) {
                ScheduleFragment.applySpinnerSelection(activity, parent, position)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
