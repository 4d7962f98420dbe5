/*
 * Routes a click to one of four behaviours chosen by the integer tag, casting the stored recv and
 * arg to the types that branch expects, so a tag paired with objects of other types throws
 * ClassCastException. Tag 0 opens the medication detail screen for an archived pill id, tag 1
 * returns the entered number as the activity result, and tag 2 records the tapped drug as taken
 * and drops it from the quick view. Any other tag is passed on to the front door biometric button
 * handler.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import app.config.AppConfig
import app.dao.PillDataAccess
import app.reminder.DrugListFragment
import com.lannotor.zaldeza.android.InputNumberActivity
import com.lannotor.zaldeza.android.MedicationDetailActivity
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.ui.FrontDoorFragment
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class ClickDispatcher2(val tag: Int, val recv: Any, val arg: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                val self = recv as ArchiveListFragment
                val id = arg as String
                // Both flags are written on the shared RunTimeData singleton before the detail
                // activity is started.
                RunTimeData.getInstance().isMedDetailView = false
                RunTimeData.getInstance().isFromArchive = true
                val newIntent = Intent(self.activity, MedicationDetailActivity::class.java)
                newIntent.putExtra("pill_id", id)
                self.startActivity(newIntent)
            }
            1 -> {
                val self = recv as InputNumberActivity
                val act = arg as InputNumberActivity
                // The result is set on arg's activity, which is then finished, so the caller
                // receives the number under KEY_RETURN_VALUE.
                val resultIntent = Intent().apply { putExtra("KEY_RETURN_VALUE", self.number) }
                act.setResult(Activity.RESULT_OK, resultIntent)
                act.finish()
            }
            2 -> {
                val self = recv as DrugListFragment
                val vh = arg as DrugListFragment.DrugViewHolder
                // The last position maps to the entry before it
                val index = if (vh.adapterPosition == self.drugs.lastIndex) vh.adapterPosition - 1 else vh.adapterPosition

                // With five drugs, a tap at position 4 reads index 3, while positions 0 to 3 read
                // their own index.
                val drug = self.drugs[index] as Drug
                // The shared selection list is reset to hold only this drug, so only this drug is
                // recorded as taken.
                val selectedDrugs = self.selectedDrugs.apply {
                    clear()
                    add(drug)
                }
                AppConfig.drugsTaken = true
                AppConfig.dataChanged = true
                // Both branches initialize the data access and record the pill in the Quickview
                // context; only when the timer is disabled is a state download also started.
                if (AppConfig.isTimerDisabled) {
                    PillDataAccess.initialize(self.host)
                    PillDataAccess.takePillsInContext(selectedDrugs, null, self.host, "Quickview")
                    StateDownloadIntentService.startStateDownload(self.host)
                } else {
                    PillDataAccess.initialize(self.host)
                    PillDataAccess.takePillsInContext(selectedDrugs, null, self.host, "Quickview")
                }
                drug.setmAction(1)
                // The drug is removed from both lists, and the refresh is told whether allDrugs is
                // now empty.
                self.allDrugs.remove(drug)
                self.drugList?.remove(drug)

                self.quickView?.refresh(self.allDrugs.isEmpty())
            }
            else -> FrontDoorFragment.onBiometricButtonClick(recv as FrontDoorFragment, arg as FrontDoorConfig, view)
        }
    }
}
