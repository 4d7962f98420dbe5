/*
 * GETs the flow resource for flowId to read its current state. It adds only the X-XSRF-Header on
 * top of the StandardRequest setup and sends no body.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class CurrentStateRequest(
    environmentConfig: EnvironmentConfig, clientInfo: ClientInfo,
    flowId: String, userToken: String?
) : StandardRequest(
    BaseRequestConfig.RequestType.GET,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, userToken
) {
    init {
        addHeader("X-XSRF-Header", "test")
    }
}
