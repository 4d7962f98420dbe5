package zaldeza.dose

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.listeners.PushNotificationActivity
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Record button of the early dose dialog: closes it and hands the drug on to be recorded, or to
 * the max dose dialog when isMaxDose is set.
 */
class RecordDoseClickListener(
    private val dialog: AlertDialog,
    private val activity: PushNotificationActivity,
    private val doseAlertListener: DoseUtils.DoseAlertListener,
    private val drug: Drug,
    private val isMaxDose: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        RunTimeData.getInstance().setLoadingInProgress(false)
        dialog.dismiss()
        doseAlertListener.onDoseRecorded(drug, isMaxDose)
    }
}
