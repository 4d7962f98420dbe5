/*
 * Records the user chosen in the spinner on the history fragment and starts that fragment's first
 * history load for the user through its view model.
 */
package app.history3

import android.view.View
import android.widget.AdapterView
import app.util3.AppUtils
import org.kp.tpmg.mykpmeds.activation.model.User

class UserSpinnerListener(
    val historyFragment: HistoryFragment,
    val users: List<User>
) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        historyFragment.selectedUserId = users[position].userId
        // This name is what the share action later passes to the history email.
        historyFragment.selectedUserName =
            AppUtils.firstNonBlank(users[position].nickName, users[position].firstName)
        if (!historyFragment.isHistoryRequested && !historyFragment.isHistoryRequested) {
            // Because the flag is set before loading, later selections only update the id and name
            // and do not reload.
            historyFragment.isHistoryRequested = true
            historyFragment.historyViewModel.loadHistory(
                historyFragment.context,
                historyFragment.selectedUserId,
                historyFragment.getHistoryRange().toString() + ""
            )
            historyFragment.isUserSelected = true
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO()
    }

}
