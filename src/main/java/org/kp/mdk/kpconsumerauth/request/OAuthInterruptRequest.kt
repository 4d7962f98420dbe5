/*
 * Builds a request of a caller-chosen type to interruptURL with API-key, consumer-key and app-name
 * headers and a read timeout. Callers then pick one setHeaders overload to add the token, drop-off
 * value and client id; the second overload also sets a JSON content type and body. The
 * constructor's userToken goes to StandardRequest, while setHeaders adds its own X-Usertoken when
 * given one.
 */
package org.kp.mdk.kpconsumerauth.request

import com.google.gson.JsonArray
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class OAuthInterruptRequest(
    clientInfo: ClientInfo,
    environmentConfig: EnvironmentConfig,
    requestType: BaseRequestConfig.RequestType,
    userToken: String? = null
) : StandardRequest(
    requestType, clientInfo, environmentConfig.interruptURL,
    userToken
) {
    init {
        addHeader("X-apiKey", clientInfo.apiKey)
        addHeader("Consumer-Key", "KPDCIAM")
        addHeader(
            "X-appName", clientInfo.appNameAndVersion +
                    "                    / KPConsumerAuth " + NetworkUtils(SessionController.mContext).getBuildVersionName()
        )
        // 20000 ms, i.e. 20 seconds.
        setReadTimeout(20000)
    }

    /*
        Set request headers
     */
    fun setHeaders(userToken: String?, requestDropOff: String, clientID: String) {
        // A null token adds no X-Usertoken header at all, rather than an empty one.
        if (null != userToken) {
            addHeader("X-Usertoken", userToken)
        }
        addHeader("X-includesoftlaunch", "true")
        addHeader("x-requestdropoff", requestDropOff)
        addHeader("Client-Id", clientID)
    }

    fun setHeaders(
        userToken: String?,
        requestDropOff: String,
        clientID: String,
        userResponse: JsonArray
    ) {
        if (null != userToken) {
            addHeader("X-Usertoken", userToken)
        }
        addHeader("x-requestdropoff", requestDropOff)
        addHeader("Client-Id", clientID)
        addHeader(
            "Content-Type",
            "application/json;charset=utf-8"
        )
        addHeader("X-includesoftlaunch", "true")
        // The JsonArray is serialized with toString, so the body is its compact JSON text, e.g.
        // [{"a":1}].
        setBody(userResponse.toString())
    }
}
