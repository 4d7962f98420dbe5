package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

/**
 * @param environmentConfig - Environment config
 * @param clientInfo - Client Info
 * @param oAuthClientInfo - OAuthClientInfo clientID and redirectURI
 * @param userToken - Can be null.
 * @param codeChallenge - code challenge
 *
 * Request to get the authorization code from ping api.
 */
class AuthCodeRequest(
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
    /**
     * code_challenge must be the S256 digest of the verifier later sent in the token exchange, or
     * that exchange is rejected.
     */
    init {
        addParam("redirect_uri", oAuthClientInfo.redirectURI)
        addParam("response_type", "code")
        addParam("code_challenge", codeChallenge)
        addParam(
            "code_challenge_method",
            "S256"
        )
        addParam("client_id", oAuthClientInfo.clientID)
        // Only the openid scope is requested; AuthZCodeRequest is identical apart from also
        // requesting mobileConsumer.
        addParam("scope", "openid")
    }
}
