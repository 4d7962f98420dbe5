/*
 * POSTs an empty JSON object to the flow for flowId with the authenticate content type and the app
 * language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/*
 Request for getting MFA authentication configuration
*/
class MFAConfigRequest(
    environmentConfig: EnvironmentConfig, clientInfo: ClientInfo,
    flowId: String, userToken: String?
) : StandardRequest(
    BaseRequestConfig.RequestType.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, userToken
) {
    init {
        addHeader("X-XSRF-Header", "test")
        // The language is read once at construction, so a later language change does not affect a
        // request that is already built.
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader(
            "Content-Type",
            "application/vnd.pingidentity.authenticate+json"
        )
        val body = "{}"
        setBody(body)
    }
}
