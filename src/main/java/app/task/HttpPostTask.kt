/*
 * Sends a POST in the background and, on success, clears status state. params[0] is the URL, and
 * params[1] and params[2] feed buildRequestBody, so three parameters are needed. The SSO session
 * id is copied into runtime data before the request. The response stream is read into data and is
 * closed in every case. Each failure ends with status false and data "ERROR", which onPostExecute
 * treats as failure. Otherwise it clears the status flags when the timer is disabled, or removes
 * only the proxyStatusCode preference.
 */
package app.task

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.asynctask.AsyncTaskCoroutine
import app.config.AppConfig
import app.dialogs.FontUtils
import app.dialogs.HttpRequestClient
import app.dialogs.PrefsHelper
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import app.util3.ImageApi
import java.io.IOException
import java.io.InputStream
import org.kp.tpmg.mykpmeds.activation.model.GenericHttpResponse
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import network.HttpUtils
import app.session.SessionManager

class HttpPostTask(mContext: AppCompatActivity) :
    AsyncTaskCoroutine<String?, Void?, GenericHttpResponse?>() {

    private val context: Context = mContext

    init {
        AlarmManagerHelper.getGlobalAppContext(mContext)
    }

    override fun doInBackground(vararg params: String?): GenericHttpResponse? {
        val context = context
        val httpResponse = GenericHttpResponse()
        var ist: InputStream? = null
        try {
            RunTimeData.getInstance()
                .setRuntimeSSOSessionID(SessionManager.getInstance().getSSOSessionId(context))
            // With fewer than three params, the array access throws inside the try. The generic
            // Exception handler catches it, so the result still becomes ERROR.
            ist = HttpRequestClient.sendRequest(
                params[0], "POST", null,
                FontUtils.getHeaders(context), ImageApi.getInstance(context)
                    .buildRequestBody(params[1], params[2])
            )
            if (ist != null) {
                val response = HttpUtils.readStream(ist)
                AppConfig.logTag
                httpResponse.status = true
                httpResponse.data = response

            } else {
                httpResponse.status = false
                httpResponse.data = "ERROR"

            }
        } catch (io: IOException) {
            // failures leave the response unset; it is marked as ERROR below
            io.message
            AppConfig.logTag
        } catch (ae: ImageApi.ImageApiException) {
            ae.message
            AppConfig.logTag
        } catch (e: Exception) {
            e.message
            AppConfig.logTag
        } finally {
            if (ist != null) {
                try {
                    ist.close()
                } catch (e2: Exception) {
                    e2.message
                    AppConfig.logTag
                }
            }
        }
        // Only a successful read sets status to true, so every other outcome is set to ERROR here.
        if (!httpResponse.status) {
            httpResponse.status = false
            httpResponse.data = "ERROR"
        }
        return httpResponse
    }

    override fun onPostExecute(result: GenericHttpResponse?) {
        val httpResponse = result
        // The comparison ignores case, so a body reading "error" or "Error" also counts as failure
        // and leaves all preferences untouched.
        if (httpResponse != null && !httpResponse.data.equals("ERROR", ignoreCase = true)) {
            if (AppConfig.isTimerDisabled) {
                AppUtils.clearStatusFlags(context)
            } else {
                PrefsHelper.getInstance(context).remove("proxyStatusCode")
            }
        }
    }
}
