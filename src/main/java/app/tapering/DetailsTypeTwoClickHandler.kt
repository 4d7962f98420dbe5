/*
 * Opens the tapering details screen with launch type 2 for a chosen drug, through the activity's
 * result launcher, and then clears the click value.
 */
package app.tapering

import android.content.Intent
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import com.lannotor.zaldeza.model.Drug

class DetailsTypeTwoClickHandler(private val activity: TaperingMedQuickViewReminderActivity) :
    Function1<Drug?, Unit> {
    /**
     * Invoked when the [detailsTypeTwo] value has been clicked
     * @param drug the selected drug in the list
     */
    override fun invoke(drug: Drug?) {
        // A null drug launches nothing, and that includes the null written by the reset below.
        drug?.let {
            val intent = Intent(activity, TaperingMedDetailsActivity ::class.java)
            intent.putExtra("pill_id", it.guid)
            intent.putExtra("userId", it.userID)
            intent.putExtra("launch_type", 2)
            intent.putExtra("isFromQuickView", true)
            activity.activityLauncher.launch(intent)
            activity.viewModel.detailsTypeTwoClicked.value = null
        }
    }
}
