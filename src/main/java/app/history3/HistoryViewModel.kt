package app.history3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.PillDataAccess
import com.lannotor.zaldeza.database.model.HistoryEvent

/** The dose history the history screen shows: a member's events of the last given days, read off the main thread. */
class HistoryViewModel : ViewModel() {
    /** The events as read, before the screen filters them. */
    val loaded = MutableLiveData<List<HistoryEvent>>()
    /** The events that the screen shows. */
    val events = MutableLiveData<List<HistoryEvent>>()
    val seeMore = MutableLiveData<Boolean>()

    fun loadHistory(context: Context?, userId: String?, days: String) {
        val appContext = context?.applicationContext ?: return
        Thread {
            PillDataAccess.initialize(appContext)
            loaded.postValue(PillDataAccess.getHistoryEvents(userId, days.toIntOrNull() ?: PillDataAccess.getDoseHistoryDays()))
        }.start()
    }
}
