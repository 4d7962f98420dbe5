package app.tapering

import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.model.Drug

class AdapterListUpdater(private val activity: TaperingMedQuickViewReminderActivity) :
    Function1<List<Drug>?, Unit> {
    /**
     * Invoked when the list value has been set up
     * @param list the list of the Drugs
     */
    override fun invoke(list: List<Drug>?) {
        // A null or empty list leaves the adapter showing its current drugs, and
        // overdueListUpdated is not reset.
        if (list != null) {
            if(list.isNotEmpty()) {
                with(activity){
                    adapter.drugs.clear()
                    // The adapter gets its own mutable copy, so later changes to the source list
                    // do not reach it.
                    adapter.drugs = ArrayList(list)
                    adapter.notifyDataSetChanged()
                    viewModel.overdueListUpdated.value = null
                }
            }
        }
    }
}
