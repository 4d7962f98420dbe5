/*
 * Builds the form-encoded token revocation request and the bearer-authorized OAM session request
 * from configuration held in SessionController. Revocation uses a bare BaseRequestConfig and so
 * carries none of StandardRequest's app headers, while the OAM request does carry them.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

internal object OauthRequestBuilders {
    enum class TokenType(val type: String) {
        ACCESS_TOKEN("access_token"),
        REFRESH_TOKEN("refresh_token")
    }
    /**
     * Joins entries in map iteration order as key=value pairs, then trims the trailing separator:
     * a=1, b=2 gives "a=1&b=2&", then "a=1&b=2", and an empty map gives "".
     */
    fun formatBody(map: Map<String, String>): String {
        val b = StringBuilder()
        map.entries.forEach {
            b.append("${it.key}=${it.value}&")
        }
        return b.toString().trimEnd('&')
    }

    fun invalidateTokenRequestBuilder(token:String, tokenType: TokenType, dynatraceTag: String? = null): BaseRequestConfig {
        val clientID = SessionController.mOAuthClientInfo.clientID
        val type = tokenType.type
        // mapOf keeps insertion order, so the body reads client_id, then token, then
        // token_type_hint.
        val body = mapOf(
            "client_id" to clientID,
            "token" to token,
            "token_type_hint" to type
        )
        val request = BaseRequestConfig(BaseRequestConfig.RequestType.POST,
            "${SessionController.mEnvironmentConfig.oAuthApiURL}/as/revoke_token.oauth2")

        request.addHeader("Content-Type", "application/x-www-form-urlencoded")

        val dynatraceHeader = DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().validateDynatraceTag()
        // The header name comes from validateDynatraceTag, and the header is added only when both
        // that name and the caller's tag are non-null.
        dynatraceTag?.let { dynatraceHeader?.let { header -> request.addHeader(header, dynatraceTag) } }
        val strBody = formatBody(body)
        request.setBody(strBody)
        return request
    }

    /** The OAM session request: the API service answers the OAuth access token with the OAM token. */
    fun oamRequestBuilder(accessToken: String, dynatraceTag: String? = null): BaseRequestConfig {
        val request = StandardRequest(BaseRequestConfig.RequestType.GET, SessionController.mClientInfo,
            SessionController.mEnvironmentConfig.apiURL, dynatraceTag)
        request.addHeader("Authorization", "Bearer $accessToken")
        return request
    }
}
