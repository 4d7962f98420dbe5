/*
 * Starts the enlarged-image screen for a clicked drug from the current reminder screen, passing
 * the drug's ids and a source flag as extras, then resets the view model's image event.
 */
package app.reminder

import android.content.Intent
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity

/**
 * Opens EnlargeImageActivity for the given drug and then clears the drug
 * event of the reminder view model.
 */
class ReminderDrugClickHandler(private val activity: CurrentReminderActivityNew) :
    (Drug?) -> Unit {
    override fun invoke(drug: Drug?) {
        // A null drug does nothing, and the event keeps its value.
        drug?.let { drugItem ->
            with(activity) {
                startActivity(
                    Intent(
                        this,
                        EnlargeImageActivity::class.java
                    ).apply {
                        putExtra("pillId", drugItem.guid)
                        putExtra("imageId", drugItem.imageGuid)
                        putExtra("isFromReminderDrugDetailActivity", true)
                    })
                // Cleared only after the screen has been started.
                currentReminderViewModel.openImageEvent.value = null
            }
        }
    }
}
