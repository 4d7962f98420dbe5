/*
 * Turns a drug picked in the quick-view reminder list into a launch of the tapering details screen
 * with launch type 4. It passes the drug's guid and user id, marks the launch as coming from quick
 * view, and sends it through the activity's result launcher.
 */
package app.tapering

import android.content.Intent
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import com.lannotor.zaldeza.model.Drug

class DetailsTypeFourClickHandler(private val activity: TaperingMedQuickViewReminderActivity) :
    Function1<Drug?, Unit> {
    /**
     * Invoked when the [detailsTypeFour] value has been clicked
     * @param drug the selected drug in the list
     */
    override fun invoke(drug: Drug?) {
        drug?.let {
            val intent = Intent(activity, TaperingMedDetailsActivity ::class.java)
            intent.putExtra("pill_id", it.guid)
            intent.putExtra("userId", it.userID)
            intent.putExtra("launch_type", 4)
            intent.putExtra("isFromQuickView", true)
            activity.activityLauncher.launch(intent)
            // The click value is cleared after the launch, and a null drug is skipped by the let
            // block, so the reset itself opens nothing.
            activity.viewModel.detailsTypeFourClicked.value = null
        }
    }

}
