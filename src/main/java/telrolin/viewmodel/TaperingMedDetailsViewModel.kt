package telrolin.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.dao.PillDataAccess
import app.listeners.PushNotificationActivity
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zaldeza.dose.ActionResult

class TaperingMedDetailsViewModel(context: Context) : ViewModel() {
    // Initializes the shared instance, then uses it
    val repository = run {
        PillDataAccess.getInstance(context)
        PillDataAccess.instance
    }
    /**
     * Kept so the coroutine classes can pass a Context to calls that need one. The activity points
     * it at itself again after a rotation.
     */
    @JvmField var appContext = context
    val drugItems = MutableLiveData<Drug>()
    val stopSuccess = MutableLiveData<Boolean>()
    val isUpdated = MutableLiveData<Boolean>()

    /**
     * Saves the drug's schedule under pillId in the background.
     */
    fun saveDrug(drug: Drug, pillId: String) {
        // The save is tied to viewModelScope and is cancelled when this view model is cleared.
        viewModelScope.launch {
            PillDataAccess.saveDrugSchedule(drug, pillId)
        }
    }

    /**
     * Stores time as the notify-after time of the pill medId.
     */
    fun updateDrugItems(time: ZaldezaTime, medId: String) {
        NotifyAfterUpdateCoroutine(this, time, medId).perform()
    }

    fun createHistoryEvent(drug: Drug, time: ZaldezaTime) {
        CreateHistoryEventCoroutine(drug, this, time).perform()
    }

    /**
     * Turns the drug's alert off; stopSuccess then reports the end of the work.
     */
    fun stopAlert(activity: PushNotificationActivity, drug: Drug, pillId: String, isQuickView: Boolean) {
        StopTaperingMedCoroutine(activity, drug, this, if (isQuickView) "Quickview Next Alert" else "Stop Alert").perform()
    }

    /**
     * Reports whether the stop dialog closed through its stop button.
     */
    fun onStopDialogDismissed(isStopClicked: Boolean) {
        isUpdated.value = isStopClicked
    }

    fun postIntervalPillAction(context: Context, drug: Drug, taken: Boolean): LiveData<ActionResult<Any?>> =
        liveData(Dispatchers.IO) {
            PillActionApiCoroutine(context, drug, taken).perform(this)
        }
}
