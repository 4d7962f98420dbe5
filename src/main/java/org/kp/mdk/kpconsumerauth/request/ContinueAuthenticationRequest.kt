/*
 * POSTs an empty JSON object to the flow for flowId with the continue-authentication content type,
 * so the flow advances without sending any user data.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

/*
 Request for MFA authentication
*/
class ContinueAuthenticationRequest(
    environmentConfig: EnvironmentConfig, clientInfo: ClientInfo,
    flowId: String, userToken: String?
) : StandardRequest(
    BaseRequestConfig.RequestType.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, userToken
) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader(
            "Content-Type",
            "application/vnd.pingidentity.continueAuthentication+json"
        )
        // Uses an empty object rather than no body, so the POST still carries a JSON payload that
        // matches its Content-Type.
        val body = "{}"
        setBody(body)
    }
}
