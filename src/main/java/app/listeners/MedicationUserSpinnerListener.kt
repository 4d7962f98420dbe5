/*
 * Handles picks in the medication screen's user spinner. A pick of a different row and user
 * updates the activity's selectedUserId, the shown member name and selectedPosition. A pending
 * user id held in RunTimeData overrides the picked row and is cleared after one use.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity
import app.util3.AppUtils
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User

class MedicationUserSpinnerListener(val activity: AddOrEditMedicationActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppUtils.hideActivityKeyboard(activity.host)
        // A callback for the already-recorded position changes nothing.
        if (activity.selectedPosition != position) {
            // Continues only when AppUtils.isEmptyString reports the current id as not empty and
            // it differs, ignoring case, from the picked user's id.
            if (!AppUtils.isEmptyString(activity.selectedUserId) && !activity.selectedUserId.equals(
                    (parent?.getItemAtPosition(
                        position
                    ) as User).userId, true)
            ) {
                var userModel = parent?.getItemAtPosition(position) as User
                var positionToSet = position
                if (!AppUtils.isEmptyString(RunTimeData.getInstance().kphcSelectedUserID)) {
                    activity.selectedUserId = RunTimeData.getInstance().kphcSelectedUserID
                    // Every user is checked against the pending id, ignoring case, so with
                    // duplicates the last match wins, and with no match the picked row stays.
                    // Example: ids a, b, c, current a, pick c, pending B gives positionToSet 1 and
                    // user b.
                    activity.userList.forEach {
                        if (it.userId.equals(RunTimeData.getInstance().kphcSelectedUserID,
                                true)
                        ) {
                            positionToSet = activity.userList.indexOf(it)
                            userModel = it
                        }
                    }
                    RunTimeData.getInstance().kphcSelectedUserID = null
                }
                // The name shown comes from the user at positionToSet.
                AppUtils.bindUserName(
                    userModel,
                    activity.binding.detailsText,
                    activity.binding.memberImage,
                    activity.binding.memberNameText,
                    activity.host
                )

                // When an id is already set, the id of the user at positionToSet is used.
                activity.selectedUserId =
                    if (AppUtils.isEmptyString(activity.selectedUserId)) activity.userList[0].userId else userModel.userId
                //Update the spinner with patient name
                activity.binding.spinner.setSelection(positionToSet)
                // Recording the position makes a later callback for this same row return at the
                // first check.
                activity.selectedPosition = positionToSet
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
