package app.status

import android.content.Context
import app.dialogs.PrefsHelper
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse

/**
 * Keeps what the status update reports changed on the server, as HasStatusTask does, for the
 * screens that follow to act on.
 */
object StatusRecorder {
    @JvmStatic
    fun record(context: Context, response: HasStatusUpdateResponse?) {
        val prefs = PrefsHelper.getInstance(context)
        prefs.putString("kphcMedsStatusChanged", response?.zaldezaResponse?.kphcMedsStatusChanged, false)
        prefs.putString("medArchivedOrRemoved", response?.zaldezaResponse?.medArchivedOrRemoved, false)
        prefs.putString("proxyStatusCode", response?.zaldezaResponse?.proxyStatusCode, false)
        prefs.putString("medicationScheduleChanged", response?.zaldezaResponse?.medicationScheduleChanged, false)
        prefs.putLong(System.currentTimeMillis(), "hasStatusUpdateTimeStamp", false)
    }
}
