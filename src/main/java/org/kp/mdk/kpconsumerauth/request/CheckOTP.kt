/*
 * POSTs a one-time passcode to the authentication flow for flowId, using the check-OTP content
 * type and the current app language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/*
 Request for OTP authentication
*/
class CheckOTP(
    environmentConfig: EnvironmentConfig, clientInfo: ClientInfo,
    flowId: String, userToken: String?, otp: String
) : StandardRequest(
    BaseRequestConfig.RequestType.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, userToken
) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("Content-Type", "application/vnd.pingidentity.checkOtp+json")
        // JSONObject.quote wraps and escapes the code, so quote characters in it cannot break the
        // JSON; e.g. 1234 becomes { "otp" : "1234" }.
        setBody("{ \"otp\" : ${JSONObject.quote(otp)} }")
    }
}
