/*
 * Builds a GET to the user-id lookup path under apiURL. It sends the member's identifying details
 * as headers rather than query params, along with the API key, a formatted app name and the
 * ssosession cookie value.
 */
package org.kp.mdk.kpconsumerauth.request

import cookie.SessionCookieStore
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.util.StringUtils

class ForgotUserIdRequest(
    forgotUserInfo: ForgotUserInfo,
    clientInfo: ClientInfo,
    environmentConfig: EnvironmentConfig,
    userToken: String? = null
) : StandardRequest(
    BaseRequestConfig.RequestType.GET,
    clientInfo,
    environmentConfig.apiURL + "/care/v2.0/user/id",
    userToken
) {
    init {
        addHeader("X-apiKey", clientInfo.apiKey)
        addHeader(
            "X-appName",
            StringUtils.formatAppNameAndVersion(clientInfo.appName, clientInfo.appVersion)
        )
        // Reads the cookie from the shared session store when the request is built. If the cookie
        // is absent, the header is still added with an empty string.
        val sessionCookie = SessionCookieStore.getInstance().getCookie("ssosession")
        var sessionCookieValue: String? = null
        if (sessionCookie != null) {
            sessionCookieValue = sessionCookie.value
        }
        addHeader(
            "ssosession",
            sessionCookieValue?.let { sessionCookieValue } ?: ""
        )
        // Each forgotUserInfo value is copied into its header as given, with no formatting or
        // checks here.
        addHeader("X-mrn", forgotUserInfo.medicalRecordNumber)
        // These two flags are fixed for every lookup, whatever the user input.
        addHeader("X-ismbr", "Y")
        addHeader("X-hsse", "true")
        addHeader("X-dob", forgotUserInfo.dateOfBirth)
        addHeader("X-regioncode", forgotUserInfo.regionCode)
        addHeader("X-lastname", forgotUserInfo.lastName)
    }
}
