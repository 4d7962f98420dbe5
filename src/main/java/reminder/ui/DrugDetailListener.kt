package reminder.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotor.zaldeza.model.Drug

/**
 * Carries the clicks on a late reminder's drug rows to the screen that observes them.
 */
open class DrugDetailListener : ViewModel() {
    /** The drug to reselect, with its index in the list. */
    @JvmField
    val selectedDrug = MutableLiveData<Any?>()

    @JvmField
    val drugClicked = MutableLiveData<Drug?>()

    @JvmField
    val drugActionClicked = MutableLiveData<Drug?>()
}
