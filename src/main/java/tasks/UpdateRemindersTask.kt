package tasks

import android.content.Context
import android.content.DialogInterface
import app.asynctask.AsyncTaskCoroutine
import app.dao.PillDataAccess
import app.dialogs.FontUtils
import app.dialogs.HttpRequestClient
import app.util3.AppUtils
import network.HttpUtils
import org.json.JSONArray
import org.json.JSONObject
import org.kp.tpmg.mykpmeds.activation.model.User

/**
 * Sends the members whose medications are shown, after a member's medication setting changed, to
 * the service at the given base URL. The listener gets 0 when the service took it, and
 * DialogInterface.BUTTON_POSITIVE when it did not.
 */
class UpdateRemindersTask(context: Context, private val users: List<User>, private val listener: Listener) :
    AsyncTaskCoroutine<String, Any?, Boolean>() {

    interface Listener {
        fun onConfirmResult(action: Int)
    }

    private val context: Context = context

    override fun doInBackground(vararg params: String): Boolean {
        val userList = JSONArray()
        for (user in users) {
            userList.put(JSONObject().put("userId", user.userId).put("enabled", user.enabled))
        }
        val request = JSONObject()
            .put("apiVersion", "6.0.4")
            .put("action", "UpdateReminders")
            .put("replayId", AppUtils.generateReplayId())
            .put("language", AppUtils.getLocaleTag())
            .put("userId", PillDataAccess.getPrimaryUserId())
            .put("userList", userList)
        val stream = HttpRequestClient.sendRequest(
            params[0], "POST", null, FontUtils.getHeaders(context), JSONObject().put("zaldezaRequest", request)
        ) ?: return false
        val answer = stream.use { HttpUtils.readStream(it) }
        return JSONObject(answer).optJSONObject("zaldezaResponse")?.optString("statusCode") == "200"
    }

    override fun onPostExecute(result: Boolean?) {
        listener.onConfirmResult(if (result == true) 0 else DialogInterface.BUTTON_POSITIVE)
    }
}
