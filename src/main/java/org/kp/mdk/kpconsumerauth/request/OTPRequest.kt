package org.kp.mdk.kpconsumerauth.request

import com.google.gson.Gson

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * @param targetId - Reference Id of the device registered by the user
 * @param dynatraceTag - Dynatrace tag
 * @param flowId - Id of the authentication flow
 */
class OTPRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    flowId: String,
    dynatraceTag: String?,
    targetId: String
) : StandardRequest(BaseRequestConfig.RequestType.POST, clientInfo, "${environmentConfig.oAuthApiURL}/pf-ws/authn/flows/$flowId", dynatraceTag) {
    /**
     * These headers are added after StandardRequest's own headers, because the superclass init
     * runs first.
     */
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("Content-Type", "application/vnd.pingidentity.selectDevice+json")
        // The body nests the target id under "deviceRef" as a DeviceRef, so the request selects
        // that registered device.
        val body = mapOf("deviceRef" to DeviceRef(id = targetId))
        setBody(Gson().toJson(body))
    }
    data class DeviceRef(val id: String)
}
