/*
 * Performs a sign-on POST in the background and returns the server's status code as an Int, or -1
 * on any failure. Headers come from FontUtils. The body properties carry the SSO session id when
 * one exists, plus the stored GUID. A reply that is not ERROR is parsed into SignonResponseCompat.
 * A numeric statusCode marks the install as no longer fresh and is returned.
 */
package app.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.asynctask.AsyncTaskCoroutine
import app.config.AppConfig
import app.dialogs.FontUtils
import app.dialogs.PrefsHelper
import app.session.SessionManager
import json.JsonParser
import com.google.gson.Gson
import java.util.HashMap
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.SignonResponseCompat

class SignOnTask(mContext: FragmentActivity) : AsyncTaskCoroutine<String, Any?, Any?>() {
    private val context: Context = mContext
    private val sharedPrefManager: PrefsHelper = PrefsHelper.getInstance(mContext)

    override fun doInBackground(vararg params: String?): Any? {
        val dataObj = AppData.getInstance()
        val context = context
        val headers = HashMap(FontUtils.getRequestHeaders(context))
        val props = HashMap<String, String>()
        // getSSOSessionId is called a second time to get the value, so the key is added only when
        // the first call returned non-null.
        if (SessionManager.getInstance().getSSOSessionId(context) != null) {
            props.put(
                "ssoSessionId",
                SessionManager.getInstance().getSSOSessionId(context)
            )
        }

        // When no GUID is stored, "guid" is sent with the empty default.
        val guid = sharedPrefManager.getString("kpGUID", "")
        props.put("guid", guid)
        val result = dataObj.getHttpResponse(
            params[0],
            "POST", headers, props, null, context
        )
        if (result != null && result != "ERROR") {
            val signonResponse = Gson().fromJson(
                result,
                SignonResponseCompat::class.java
            )
            as SignonResponseCompat?
            AppConfig.logTag
            if (signonResponse != null && signonResponse.response != null) {
                val statusCode = signonResponse.response
                    ?.statusCode
                try {
                    // Blank codes and the literal text "null" in any case are rejected before
                    // parsing, so a server code of "NULL" gives -1.
                    if (statusCode != null && !statusCode.isEmpty() && !statusCode.equals("", ignoreCase = true) && !statusCode.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) {
                        // A non-numeric code such as "abc" throws NumberFormatException, which is
                        // caught below. The result is then -1, and the fresh-install flag stays
                        // unchanged because putBoolean never runs.
                        val statusCodeInt = Integer.parseInt(statusCode)
                        sharedPrefManager.putBoolean(
                            "isfreshinstall",
                            false, false
                        )
                        return statusCodeInt
                    }
                } catch (e: Exception) {
                    AppConfig.logTag
                }

            }
        }
        // Also reached for a null or "ERROR" reply, an unparsable body, or a reply whose response
        // is null.
        return -1
    }

    override fun onPostExecute(result: Any?) {
        val status = result as Int?
        if (status != null) {
            AppConfig.logTag
        }
    }
}
