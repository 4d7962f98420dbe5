/*
 * Writes one log entry for an edited drug on a background thread. Construction prepares the
 * data-access layer and the global app context. doInBackground then builds an entry tagged
 * "EditPill", saves it and always returns true.
 */
package app.task

import app.asynctask.AsyncTaskCoroutine
import app.dao.PillDataAccess
import app.listeners.PushNotificationActivity
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import com.lannotor.zaldeza.model.Drug

class EditPillTask(private val activity: PushNotificationActivity, private val drug: Drug) : AsyncTaskCoroutine<Void?, Any?, Any?>() {
    private val logManager: PillDataAccess
    private val eventName = "EditPill"

    init {
        PillDataAccess.initialize(activity)
        logManager = PillDataAccess.instance

        AlarmManagerHelper.getGlobalAppContext(activity)
    }

    override fun doInBackground(vararg params: Void?): Any? {
        val logModel = AppUtils.buildLogEntry(activity, drug, eventName)

        PillDataAccess.saveLogEntry(activity,logModel)

        return true
    }

    override fun onPostExecute(result: Any?) {
        val status = result as Boolean?
    }
}
