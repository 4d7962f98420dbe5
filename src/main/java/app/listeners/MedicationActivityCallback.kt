/*
 * Dialog callback for the add-or-edit medication screen: confirming calls saveMedication, while
 * canceling finishes the activity.
 */
package app.listeners

import app.ui.AlertDialogs
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity

class MedicationActivityCallback(val activity: AddOrEditMedicationActivity) :
    AlertDialogs.DialogCallback {
    override fun onConfirmed() {
        activity.saveMedication()
    }

    override fun onCanceled() {
        activity.finish()
    }

}
