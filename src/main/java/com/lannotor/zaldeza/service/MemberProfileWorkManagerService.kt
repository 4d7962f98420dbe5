/*
 * Runs member profile changes (saving or deleting a nickname or image) as one-time WorkManager
 * work and reports the outcome to a callback. enqueue stores the listener and request object in
 * companion fields and passes only the action string through the work input data. doWork later
 * reads those shared fields, so a later enqueue replaces the values any pending work will read.
 * doWork builds the headers and a JSON body, posts them, reads the reply only on HTTP 200, and
 * calls onSuccess or onFailure.
 */
package com.lannotor.zaldeza.service

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lannotor.zaldeza.model.MemberProfileRequestObj
import app.config.AppConfig
import network.HttpUtils
import org.json.JSONArray
import org.json.JSONObject
import app.dialogs.PrefsHelper
import app.session.SessionManager
import app.util3.AppUtils
import util.HttpRequests
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

class MemberProfileWorkManagerService(private val context: Context,params: WorkerParameters): Worker(context, params) {
    companion object {

        /**
         * Computed once, when the companion is initialised: a null or blank config value gives "",
         * and anything else gets a trailing slash, e.g. "abc" becomes "abc/". doWork uses it only
         * to decide whether to send; the post URL comes from getMemberProfileUrl.
         */
        val baseUrl = when (val url = AppUtils.getConfigValue("MemberProfileBaseURL")) {
            null -> {""}
            else -> {
                when (AppUtils.isBlank(url)) {
                    true -> {""}
                    false -> {"$url/"}
                }
            }
        }
        private var profileRequest: MemberProfileRequestObj? = null
        private var listener: ActionListener? = null

        fun enqueue(context: Context?,
                    action: String,
                    actionListener: ActionListener?,
                    profileRequestObj: MemberProfileRequestObj?) {
            // These are overwritten even when context is null and nothing gets scheduled.
            listener = actionListener
            profileRequest = profileRequestObj

            // WorkManager Data carries only simple values, so the listener and request object stay
            // in the companion while only the action goes into the input data.
            val params: MutableMap<String, Any> = HashMap()
            params["ACTION"] = action

            context?.let {
                OneTimeWorkRequestBuilder<MemberProfileWorkManagerService>()
                    .setInputData(Data.Builder().putAll(params).build()).build()
                    .also { request -> WorkManager.getInstance(it).enqueue(request) }
            }
        }

        /**
         * Produces {"members":[{...}]} with one member: relID always, plus nickName for
         * saveNickname or profileImage for saveImage, so delete actions send relID alone. With
         * relID "r1" and nickname "Bo", saveNickname gives
         * {"members":[{"relID":"r1","nickName":"Bo"}]}. org.json drops a key whose value is null,
         * so a null request yields an empty member object.
         */
        private fun buildRequestBody(profileRequest: MemberProfileRequestObj?, action: String): JSONObject {
            val requestBody = JSONObject()
            try {
                val members = JSONArray()
                val memberObj = JSONObject()
                memberObj.put("relID", profileRequest?.getRelID())
                when {
                    action.equals("saveNickname", ignoreCase = true) -> {
                        memberObj.put(
                            "nickName",
                            profileRequest?.getNickName()
                        )
                    }
                    action.equals("saveImage", ignoreCase = true) -> {
                        memberObj.put(
                                    "profileImage",
                            profileRequest?.getProfileImage()
                        )
                    }
                }
                members.put(memberObj)
                requestBody.put("members", members)
            } catch (e: Exception) {
                // Whatever was built so far is returned
            }
            return requestBody
        }
    }

    /**
     * Headers are rebuilt for each request from stored prefs, app config, the session region and
     * the current locale. X-guid and X-regional-guid both read "kpGUID", defaulting to "".
     */
    private fun buildHeaders(): HashMap<String, String> {
        val prefs : PrefsHelper= PrefsHelper.getInstance(applicationContext)
        val headers = HashMap<String, String>()
        headers["X-correlation"] = ""
        headers["X-correlationID"] = ""
        headers["X-clientVersion"] = AppUtils.getClientVersion(context)
        headers["Authorization"] = AppUtils.getAuthHeader(context)
        headers["Content-Type"] = "application/json"
        headers["X-useragenttype"] = Build.MODEL
        headers["X-os"] = "Android "
        headers["X-guid"] = prefs.getString("kpGUID", "")
        // The Cookie header is only added when CookieManager holds cookies for the SSO domain;
        // otherwise the key is left out rather than sent empty.
        if (CookieManager.getInstance().getCookie("https://" + AppConfig.ServiceUrls.getSsoCookieDomain()) != null)
            headers["Cookie"] = CookieManager.getInstance()
                .getCookie("https://" + AppConfig.ServiceUrls.getSsoCookieDomain())
        headers["X-userAgent"] = "android"
        headers["X-osversion"] = AppConfig.osVersion
        headers["X-clientId"] = AppConfig.appId
        headers["Accept-Language"] = Locale.getDefault().toString()
        headers["X-correlationID"] = ""
        headers["Accept"] = "*/*"
        headers["X-regional-guid"] = prefs.getString("kpGUID", "")
        headers["X-region-code"] =
            AppUtils.dayLongName(SessionManager.getInstance().getRegionCode(context))
        headers["X-appName"] = "MyKPMeds"
        return headers
    }

    /**
     * Actions other than the four listed, and any action when baseUrl is empty, end in success
     * without a request or a listener call.
     */
    override fun doWork(): Result {
        return try {
            val action: String? = inputData.getString("ACTION")

            when(action) {
                "deleteNickname",
                    "deleteImage",
                    "saveNickname",
                    "saveImage" -> {
                    if (!AppUtils.isBlank(baseUrl)) {
                        try {
                            val responseCode =
                                HttpRequests.postWithHeader(
                                    AppConfig.ServiceUrls.getMemberProfileUrl(action), buildHeaders(),
                                    buildRequestBody(profileRequest, action!!)
                                )
                            var response: String? = null
                            // Only HTTP 200 reads the body.
                            if (responseCode != null && responseCode.responseCode == HttpsURLConnection.HTTP_OK) {
                                val responseStream = responseCode.inputStream
                                response = HttpUtils.readStream(responseStream)
                            }
                            // Fires when there is no body (non-200 or no response) or the body is
                            // "ERROR"; otherwise onSuccess is called.
                            if (response != null && response == "ERROR" || response == null) {
                                listener?.onFailure(action!!)
                            } else {
                                listener?.onSuccess(action!!)
                            }
                        } catch (e: Exception) {
                            // Request errors are reported to the listener; the work still succeeds
                            action?.let { listener?.onFailure(it) }
                        }
                    }
                }
                else -> {}
            }
            // Success is returned even after onFailure, so WorkManager never retries a rejected
            // request.
            Result.success()
        } catch (e: Throwable) {
            // Reached only by throwables that escape the inner catch, such as Errors, and the
            // listener is not told.
            Result.failure()
        }
    }

    /**
     * Receives the action string given to enqueue. Calls arrive on the worker's background thread,
     * not the main thread.
     */
    interface ActionListener{
        fun onSuccess(actionTitle: String)
        fun onFailure(actionTitle: String)
    }
}
