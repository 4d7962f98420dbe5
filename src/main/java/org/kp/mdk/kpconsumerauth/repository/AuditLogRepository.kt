/*
 * Posts a sign-on audit record as JSON to the audit endpoint under envConfig.apiURL, using a
 * blocking OkHttp call on the calling thread. auditLogRequest builds the JSON from the AuditLog,
 * has buildAuditLogRequest wrap it in a POST with client, device and bearer-token headers,
 * executes it and reports timing to analytics. trimAppName caps the app-name header. With no
 * access token nothing is sent; both that case and an IOException return null.
 */
package org.kp.mdk.kpconsumerauth.repository

import com.dynatrace.android.agent.WebRequestTiming

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class AuditLogRepository(private val envConfig: EnvironmentConfig, private val mClientInfo: ClientInfo) {
    private val TAG = "AuditLogRepository"
    /**
     * One client per repository instance; because it is an internal var, code in the same module
     * can swap it before auditLogRequest runs.
     */
    internal var okHttpClient: OkHttpClient = OkHttpClient()

    /**
     * Returns the OkHttp Response unread and unclosed, so the caller owns its body; null means
     * either no token or a network failure.
     */
    fun auditLogRequest(auditLog: AuditLog, accessToken: String?, analyticsTagResponse: String? = null, timing: WebRequestTiming? = null): Response? {
        var auditLogResponse: Response?

        try {
            // The feature name is fixed as "Sign On" for every record; the user guid, result code
            // and type come from the AuditLog.
            val auditLogRequestObject = JSONObject()
                    .put("featureName", "Sign On")
                    .put("userId", auditLog.user.guid)
                    .put("txResultCode", auditLog.auditLogResultCode)
                    .put("txTypeCode", auditLog.type)
            auditLogResponse = null
            // A null token skips building the request, so no call is made and the method falls
            // through to return null.
            val auditLogRequest = accessToken?.let { buildAuditLogRequest(auditLogRequestObject, it, analyticsTagResponse) }
            timing?.startWebRequestTiming()
            if (auditLogRequest != null) {
                auditLogResponse = okHttpClient.newCall(auditLogRequest).execute()
            }
            // Timing is reported only when a response exists, using a URL that matches the one the
            // request was built with and OkHttp's 2xx success check.
            if (timing != null && auditLogResponse != null) {
                DaggerWrapper.getComponent(SessionController.mContext).getKPAnalytics().stopWebRequestTiming(timing,
                        envConfig.apiURL + "/mycare/v1.0/audit", auditLogResponse.code, auditLogResponse.isSuccessful)
            }
        } catch (e: IOException) {
            // Only IOException is caught, and its message, if any, is written to the device log.
            e.message?.let {
                DaggerWrapper.getComponent(SessionController.mContext).getKaiserDeviceLog()?.d(TAG, it)
            }
            return null
        }
        return auditLogResponse
    }

    fun buildAuditLogRequest(auditLogRequestObject: JSONObject, accessToken: String, analyticsTagResponse: String?): Request {
        val OTPBody = auditLogRequestObject.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        val request: Request
        if (analyticsTagResponse != null) {
            request = Request.Builder()
                    .url("${envConfig.apiURL}/mycare/v1.0/audit")
                    .post(OTPBody)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .addHeader("X-apiKey", mClientInfo.apiKey)
                    .addHeader("X-appName", trimAppName(mClientInfo.appName))
                    .addHeader("User-Agent", System.getProperty("http.agent").orEmpty())
                    .addHeader("Accept", "application/json")
                    .addHeader("X-osversion", android.os.Build.VERSION.RELEASE ?: "Not Available")
                    .addHeader("X-useragentcategory", "A")
                    .addHeader("X-useragenttype", android.os.Build.MANUFACTURER + android.os.Build.MODEL + "(" + android.os.Build.PRODUCT + ")")
                    .addHeader("Authorization", "Bearer %s".replace("%s", accessToken))
                    .build()
        } else {
            request = Request.Builder()
                    .url("${envConfig.apiURL}/mycare/v1.0/audit")
                    .post(OTPBody)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .addHeader("X-apiKey", mClientInfo.apiKey)
                    .addHeader("X-appName", trimAppName(mClientInfo.appName))
                    .addHeader("User-Agent", System.getProperty("http.agent").orEmpty())
                    .addHeader("Accept", "application/json")
                    .addHeader("X-osversion", android.os.Build.VERSION.RELEASE ?: "Not Available")
                    .addHeader("X-useragentcategory", "A")
                    .addHeader("X-useragenttype", android.os.Build.MANUFACTURER + android.os.Build.MODEL + "(" + android.os.Build.PRODUCT + ")")
                    .addHeader("Authorization", "Bearer %s".replace("%s", accessToken))
                    .build()
        }
        return request
    }

    /**
     * trimAppName - Returns the trimmed down app name limiting to first 19 characters.
     */

    fun trimAppName(appName: String): String {
        // Trimming happens before the cut, so surrounding spaces don't use up the limit; for
        // example, "  My Health Application Plus  " trims to 26 characters and take(19) yields "My
        // Health Applicati".
        val trimmedAppName: String = appName.trim()
        return if (trimmedAppName.length > 19) {
            trimmedAppName.take(19)
        } else {
            trimmedAppName
        }
    }

}
