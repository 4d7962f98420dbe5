/*
 * Opens the enlarged image of the drug chosen on the tapering medication details screen and passes
 * the drug's guid and image guid as extras; a null drug does nothing.
 */
package app.telrolin

import android.content.Intent
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity

class OpenDrugImageHandler(private val activity: TaperingMedDetailsActivity) : (Drug?) -> Unit {

    override fun invoke(drug: Drug?) {
        if (drug != null) {
            val intent = Intent(activity.host, EnlargeImageActivity::class.java)
            intent.putExtra("pillId", drug.guid)
            intent.putExtra("imageId", drug.imageGuid)
            intent.putExtra("isFromReminderDrugDetailActivity", true)
            activity.startActivity(intent)
            // After drugItems is reset to null, a later delivery of that null value is skipped by
            // the null check above instead of opening the image again.
            activity.viewModel.drugItems.value = null
        }
    }
}
