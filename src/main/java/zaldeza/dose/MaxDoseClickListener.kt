package zaldeza.dose

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Record button of the max dose dialog: closes it and lets the dose be recorded past the limit.
 */
class MaxDoseClickListener(
    private val dialog: AlertDialog,
    private val doseAlertListener: DoseUtils.DoseAlertListener,
    private val drug: Drug
) : View.OnClickListener {
    override fun onClick(view: View?) {
        RunTimeData.getInstance().setLoadingInProgress(false)
        dialog.dismiss()
        doseAlertListener.onDoseSkipped(drug)
    }
}
