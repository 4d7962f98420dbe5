/*
 * Handles spinner choices for a DrugModel: the chosen drugNames entry becomes its selectedId and
 * is passed on to its scheduleViewmodel.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class ScheduleSpinnerListener : AdapterView.OnItemSelectedListener {
    private var scheduleFragment: DrugModel? = null

    constructor(scheduleFragment: DrugModel) : super() {
        this.scheduleFragment = scheduleFragment
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        scheduleFragment?.let {
            // Without drugNames the previous selectedId is kept and still pushed.
            if (it.drugNames != null) {
                it.selectedId = it.drugNames!![position]
            }
            it.scheduleViewmodel.selectedId = it.selectedId
            // Only a move away from initialPosition marks the shared schedule as edited.
            if (position != it.initialPosition)
                RunTimeData.getInstance().scheduleEdited = true
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
