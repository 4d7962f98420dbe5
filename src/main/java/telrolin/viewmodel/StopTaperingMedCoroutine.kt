/*
 * Switches the drug to as-needed use with the stop reason, then reports this through the view
 * model's stopSuccess.
 */
package telrolin.viewmodel

import app.util3.AppUtils
import com.lannotor.zaldeza.model.Drug
import app.listeners.PushNotificationActivity

class StopTaperingMedCoroutine(
    private val schedule: PushNotificationActivity,
    private val drug: Drug, private val viewModel: TaperingMedDetailsViewModel, private val stopReason: String
) {
    fun perform() {
        AppUtils.switchToAsNeeded(schedule, drug, viewModel.repository, stopReason)
        // Assigning value requires the main thread.
        viewModel.stopSuccess.value = true
    }

}
