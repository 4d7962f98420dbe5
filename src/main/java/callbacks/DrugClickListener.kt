package callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotor.zaldeza.model.Drug

/**
 * Carries the clicks of the tapering medication rows to the screen that observes them.
 */
open class DrugClickListener : ViewModel() {
    @JvmField
    val drugUpdateEvent = MutableLiveData<Drug?>()

    @JvmField
    val imageClickEvent = MutableLiveData<Drug?>()

    @JvmField
    val detailClickEvent = MutableLiveData<Drug?>()

    @JvmField
    val notNowClicked = MutableLiveData<Boolean>()
}
