/*
 * POSTs a username and password to the flow for flowId with the check-username-password content
 * type and the app language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class CredentialsStatusRequest(
    environmentConfig: EnvironmentConfig, clientInfo: ClientInfo,
    flowId: String, userName: String, password: String,
    userToken: String?
) : StandardRequest(
    BaseRequestConfig.RequestType.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, userToken
) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader(
            "Content-Type",
            "application/vnd.pingidentity.checkUsernamePassword+json"
        )
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        // Both values pass through JSONObject.quote, which adds quotes and escapes special
        // characters; e.g. user a and password b"c give { "username" : "a", "password" : "b\"c" }.
        val body =
            "{ \"username\" : ${JSONObject.quote(userName)}, \"password\" : ${JSONObject.quote(password)} }"
        setBody(body)
    }
}
