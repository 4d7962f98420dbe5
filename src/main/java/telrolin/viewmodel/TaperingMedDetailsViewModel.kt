package telrolin.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.PillDataAccess
import com.lannotor.zaldeza.model.Drug
import kotlinx.coroutines.launch

class TaperingMedDetailsViewModel(context: Context) : ViewModel() {
    // Initializes the shared instance, then uses it
    val repository = run {
        PillDataAccess.getInstance(context)
        PillDataAccess.instance
    }
    /**
     * Kept so the coroutine classes can pass a Context to calls that need one.
     */
    val appContext = context
    val drugItems = MutableLiveData<Drug>()
    val stopSuccess = MutableLiveData<Boolean>()
    val isUpdated = MutableLiveData<Boolean>()

    /**
     * Saves the drug with the given schedule type in the background.
     */
    fun updateDrugItems(drug: Drug, scheduleType: String) {
        // The save is tied to viewModelScope and is cancelled when this view model is cleared.
        viewModelScope.launch {
            repository.saveDrugSchedule(drug, scheduleType)
        }
    }
}
