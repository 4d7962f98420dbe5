/*
 * Opens the single-medication reminder detail for a chosen drug. Before it launches, it stores the
 * reminder time in milliseconds as the shared runtime header time.
 */
package app.tapering

import android.content.Intent
import com.lannotor.zaldeza.kotlin.quickview.ReminderSingleMedDetailActivity
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import app.util3.AppUtils

class ReminderDetailClickHandler(private val activity: TaperingMedQuickViewReminderActivity) :
    Function1<Drug?, Unit> {
    /**
     * Invoked when the reminder detail has been clicked
     * @param selectedDrug the selected drug in the list
     */
    override fun invoke(selectedDrug: Drug?) {
        selectedDrug?.let {
            val intent = Intent(activity, ReminderSingleMedDetailActivity::class.java)
            intent.putExtra("pill_id", it.guid)
            intent.putExtra("drug_guid", it.imageGuid)
            // The launch mode is the quick-view activity's simple class name.
            intent.putExtra(
                "launchMode",
                TaperingMedQuickViewReminderActivity::class.java.simpleName
            )
            // Uses the notifyAfterUnixEpoch preference when it is not empty, and otherwise the
            // drug's notify-after gmtSeconds. Either value is multiplied by 1000, so a preference
            // of 90 gives 90000.
            ZaldezaRunTime.getInstance().headerTime = (if (!AppUtils.isEmptyString(
                    it.preferences.getPreference("notifyAfterUnixEpoch")
                )
            )
                it.preferences.getPreference("notifyAfterUnixEpoch").toLong()
            else it._notifyAfter.gmtSeconds) * 1000
            activity.startActivity(intent)
            // Cleared after the launch; a null value does nothing here.
            activity.viewModel.reminderDetailClicked.value = null
        }
    }

}
