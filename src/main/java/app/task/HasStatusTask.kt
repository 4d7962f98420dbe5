/*
 * Fetches a status document in the background, then copies its flags into preferences and triggers
 * notification updates on the main thread. doInBackground sets the shared in-progress flag, gets
 * the API client and requests the status from the stored base URL; any failure gives a null
 * result. onPostExecute clears that flag on every path and checks that the JSON parses. It then
 * stores four flag strings and a timestamp, and handles pending changes through either the
 * callback's context or the task's own context. A non-null callback must be a
 * ReminderNotificationReceiver, because it is cast to one.
 */
package app.task

import android.content.Context
import app.asynctask.AsyncTaskCoroutine
import app.config.AppConfig
import app.dao.PillDataAccess
import app.dialogs.PrefsHelper
import app.listeners.ReminderNotificationReceiver
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import app.util3.ImageApi
import app.util3.NotificationUtil
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse
import com.google.gson.Gson
import org.json.JSONObject
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class HasStatusTask(
    private val context: Context,
    private val callback: Callback?
) : AsyncTaskCoroutine<Void?, Any?, Any?>() {

    /**
     * Marker interface with no members; callers pass a ReminderNotificationReceiver, since
     * onPostExecute casts any non-null callback to that type.
     */
    interface Callback

    init {
        AppData.getInstance()
        AlarmManagerHelper.getGlobalAppContext(context)
    }

    override fun doInBackground(vararg params: Void?): Any? {
        val context = context
        // Set before any network work and cleared in onPostExecute, so other code can see that a
        // status request is running.
        RunTimeData.getInstance().hasStatusCallInProgress = true
        var imageApi: ImageApi? = null
        var response: JSONObject? = null
        try {
            imageApi = ImageApi.getInstance(context)
        } catch (e1: ImageApi.ImageApiException) {
            e1.message
            AppConfig.logTag
        }
        if (imageApi != null) {
            try {
                PillDataAccess.initialize(context)
                // The base URL is read from the "zaldezaNonSecureBaseURL" preference and defaults
                // to an empty string when none is stored.
                response = imageApi.fetchHasStatus(
                    PrefsHelper.getInstance(context)
                        .getString("zaldezaNonSecureBaseURL", "")
                )

            } catch (ae: ImageApi.ImageApiException) {
                ae.message
                AppConfig.logTag
            } catch (e: Exception) {
                e.message
                AppConfig.logTag
            }

        }
        // Null when the client could not be created or the request threw.
        return response
    }

    override fun onPostExecute(result: Any?) {
        val response = result as JSONObject?
        RunTimeData.getInstance().hasStatusCallInProgress = false
        var hasStatusResponse = false
        if (response != null) {
            try {
                // This first parse only checks that the JSON maps to HasStatusUpdateResponse. Its
                // result is discarded, and a failure leaves hasStatusResponse false, which sends
                // control to the fallback block below.
                Gson().fromJson(
                    response.toString(),
                    HasStatusUpdateResponse::class.java
                )
                hasStatusResponse = true
            } catch (e: Exception) {
                hasStatusResponse = false
            }

            if (hasStatusResponse) {
                val obj = Gson().fromJson(
                    response.toString(),
                    HasStatusUpdateResponse::class.java
                )
                as HasStatusUpdateResponse
                val context = context
                val prefs = PrefsHelper.getInstance(context)
                // Each stored value is null when the response carries no zaldezaResponse.
                prefs.putString(
                    "kphcMedsStatusChanged",
                    obj.zaldezaResponse?.kphcMedsStatusChanged, false
                )
                prefs.putString(
                    "medArchivedOrRemoved",
                    obj.zaldezaResponse?.medArchivedOrRemoved, false
                )
                prefs.putString(
                    "proxyStatusCode",
                    obj.zaldezaResponse?.proxyStatusCode, false
                )
                prefs.putString(
                    "medicationScheduleChanged",
                    obj.zaldezaResponse?.medicationScheduleChanged, false
                )
                // Records when the flags were last stored, in epoch milliseconds.
                prefs.putLong(System.currentTimeMillis(), "hasStatusUpdateTimeStamp", false)
                RunTimeData.getInstance().hasStatusCallInProgress = false
                // With a callback, pending changes are checked against the receiver's context, and
                // both refreshStatus and processStatusChange run. Without one, only
                // processStatusChange runs, on the task's context.
                if (callback != null) {
                    if (AppUtils.hasPendingChanges((callback as ReminderNotificationReceiver).context)) {
                        NotificationUtil.refreshStatus(
                            (callback as ReminderNotificationReceiver).context
                        )
                        NotificationUtil.processStatusChange(
                            (callback as ReminderNotificationReceiver).context
                        )
                    }
                    // Returning early keeps the fallback block below from handling pending changes
                    // a second time.
                    return
                } else {
                    if (AppUtils.hasPendingChanges(context)) {
                        NotificationUtil.processStatusChange(context)
                    }
                    return
                }
            }
        }
        // Reached when the response is null or fails to parse. Here only a callback triggers the
        // pending-change handling; without one nothing more runs.
        RunTimeData.getInstance().hasStatusCallInProgress = false
        if (callback != null) {
            if (AppUtils.hasPendingChanges((callback as ReminderNotificationReceiver).context)) {
                NotificationUtil.refreshStatus(
                    (callback as ReminderNotificationReceiver).context
                )
                NotificationUtil.processStatusChange(
                    (callback as ReminderNotificationReceiver).context
                )
            }
        }
    }
}
