/*
 * Builds the GET to the OAuth authorization endpoint that starts a login flow, with PKCE values as
 * query params. Its params match AuthCodeRequest's, plus prompt=login.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

class FlowIdRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    oAuthClientInfo: OAuthClientInfo,
    userToken: String?,
    codeChallenge: String
) : StandardRequest(
    BaseRequestConfig.RequestType.GET,
    clientInfo,
    environmentConfig.oAuthApiURL + "/as/authorization.oauth2",
    userToken,
) {
    init {
        addParam("redirect_uri", oAuthClientInfo.redirectURI)
        addParam("response_type", "code")
        // codeChallenge is sent as given. With method S256 it must be the base64url SHA-256 of a
        // verifier that the caller keeps for the token exchange.
        addParam("code_challenge", codeChallenge)
        addParam(
            "code_challenge_method",
            "S256"
        )
        addParam("client_id", oAuthClientInfo.clientID)
        addParam("scope", "openid")
        addParam("prompt", "login")
    }
}
