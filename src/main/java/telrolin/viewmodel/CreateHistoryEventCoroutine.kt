/*
 * Records one drug as taken as needed at the given time, wrapping it in a one-item list and
 * passing the view model's appContext.
 */
package telrolin.viewmodel

import app.dao.DrugActions
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaTime

class CreateHistoryEventCoroutine(
    private val drug: Drug,
    private val viewModel: TaperingMedDetailsViewModel,
    private val time: ZaldezaTime
) {
    fun perform() {
        val drugsList = ArrayList<Drug>()
        drugsList.add(drug)
        DrugActions.recordPillsTakenAsNeeded(drugsList, time, viewModel.appContext)
    }

}
