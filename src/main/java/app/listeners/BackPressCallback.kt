package app.listeners

import app.ui.AlertDialogs
import com.lannotor.zaldeza.android.AddMedicationsForScheduleActivity

/**
 * Callback for back pressed dialog in AddMedicationsForScheduleActivity
 */
class BackPressCallback(val activity: AddMedicationsForScheduleActivity) : AlertDialogs.DialogCallback {
    override fun onConfirmed() {
        // The selected drugs are pushed to the view model before leaving, so the previous screen
        // receives them.
        activity.scheduleViewModel.drugs.setValue(activity.selectedDrugs)
        activity.onBackPressed()
    }

    override fun onCanceled() {
        // No action needed
    }
}
