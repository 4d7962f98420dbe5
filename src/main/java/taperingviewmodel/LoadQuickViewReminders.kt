package taperingviewmodel

import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Publishes the overdue tapering medications of the quick view: for each notify-after time, a
 * header row carrying that time, then the medications due at it.
 */
class LoadQuickViewReminders(private val viewModel: TaperingMedQuickViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = withContext(Dispatchers.IO) {
            val list = ArrayList<Drug>()
            ZaldezaRunTime.getInstance().getTaperingMedQuickViewMap()?.forEach { (time, drugs) ->
                val header = Drug()
                header.setIsTempHeadr(true)
                header.set_notifyAfter(ZaldezaTime(time))
                list.add(header)
                list.addAll(drugs)
            }
            list
        }
        viewModel.taperingMedList.value = items
    }
}
