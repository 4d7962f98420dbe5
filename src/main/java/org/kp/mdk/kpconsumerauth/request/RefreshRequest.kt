/*
 * Builds the refresh-token grant POST to the token endpoint with StandardRequest's headers.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class RefreshRequest(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, refreshToken: String, dynatraceTag: String?): StandardRequest(BaseRequestConfig.RequestType.POST, clientInfo, "${environmentConfig.oAuthApiURL}/as/token.oauth2", dynatraceTag) {
    init {
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        // The token is inserted as given, so the body carries only grant_type and refresh_token
        // and no client_id.
        setBody("grant_type=refresh_token&refresh_token=$refreshToken")
    }
}
