/*
 * Uploads pending data in the background or, when there is none, refreshes the stored time-zone
 * offset. A null sync request means there is nothing to send; in that case the default time zone's
 * offset in seconds is saved. Failures in the upload and in creating the client are swallowed, so
 * doInBackground always returns true.
 */
package app.task

import android.content.Context
import app.asynctask.AsyncTaskCoroutine
import app.config.AppConfig
import app.dao.PillDataAccess
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import app.util3.ImageApi
import java.util.TimeZone

class SendDataTask(private val context: Context) : AsyncTaskCoroutine<Void?, Any?, Any?>() {
    override fun doInBackground(vararg params: Void?): Any? {
        AppConfig.logTag
        val context = context
        val jsonArray = AppUtils.buildSyncRequest(context)
        if (jsonArray != null) {
            try {
                AlarmManagerHelper.getGlobalAppContext(context)
                val imageApiClass = ImageApi.getInstance(context)
                try {
                    imageApiClass.syncData(context, jsonArray)
                } catch (e1: Exception) {
                    // upload failures are ignored
                }

            } catch (ae: ImageApi.ImageApiException) {
                // no API client available; nothing is sent
            }

        } else {
            PillDataAccess.initialize(context)
            PillDataAccess.updateTimeZoneOffset(AppUtils.getTimeZoneOffsetSeconds(TimeZone.getDefault()).toLong())
        }

        AppConfig.logTag
        return true
    }

    override fun onPostExecute(result: Any?) {
        val success = result as Boolean?
    }
}
