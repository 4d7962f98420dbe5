/*
 * Opens the enlarged image of a chosen drug with its guid and image guid. It uses startActivity,
 * so unlike the details handlers no result is sent back to the quick-view screen.
 */
package app.tapering

import android.content.Intent
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity

class EnlargeImageClickHandler(private val activity: TaperingMedQuickViewReminderActivity) :
    Function1<Drug?, Unit> {
    /**
     * Invoked when the enlarge image has been clicked
     * @param drug the selected drug in the list
     */
    override fun invoke(drug: Drug?) {
        drug?.let {
            val intent = Intent(activity, EnlargeImageActivity ::class.java)
            intent.putExtra("pillId", it.guid)
            intent.putExtra("imageId", it.imageGuid)
            intent.putExtra("isFromReminderDrugDetailActivity", true)
            activity.startActivity(intent)
            // Cleared after the launch; the null that follows is skipped by let.
            activity.viewModel.enlargeImageClicked.value = null
        }
    }

}
