/*
 * Builds the authorization-code grant POST to the token endpoint, carrying the PKCE verifier.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

class TokenRequest(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, oAuthClientInfo: OAuthClientInfo, authCode: String, dynatraceTag: String?, randomCodeVerifier:String): StandardRequest(BaseRequestConfig.RequestType.POST, clientInfo, "${environmentConfig.oAuthApiURL}/as/token.oauth2", dynatraceTag) {
    init {
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        // The parts are joined without encoding in the order client_id, grant_type, redirect_uri,
        // code_verifier, code, so an empty verifier gives "code_verifier=&code=".
        setBody(
            "client_id=${oAuthClientInfo.clientID}&grant_type=authorization_code&redirect_uri=${oAuthClientInfo.redirectURI}&code_verifier=" + randomCodeVerifier+"&code=$authCode"
        )
    }
}
