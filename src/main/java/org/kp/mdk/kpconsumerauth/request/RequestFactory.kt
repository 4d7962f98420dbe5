/*
 * Maps a RequestAction to an OAuthInterruptRequest that differs only in its HTTP method. The
 * client info, environment and optional Dynatrace tag are passed through unchanged.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

/**
 * Creates the OAuth interrupt request matching the given action
 */
class RequestFactory {
    enum class RequestAction {
        CLEAROAUTHINTERRUPT,
        OAUTHINTERRUPT
    }

    fun getRequest(requestAction: RequestAction,
                   clientInfo: ClientInfo,
                   environmentConfig: EnvironmentConfig,
                   dynatraceTag: String? = null): StandardRequest{
        // CLEAROAUTHINTERRUPT yields a PUT and OAUTHINTERRUPT a GET. The when covers every enum
        // value, so a new action will not compile until it gets a branch.
        val request: StandardRequest =
            when (requestAction) {
                RequestAction.CLEAROAUTHINTERRUPT -> {
                    OAuthInterruptRequest(clientInfo, environmentConfig, BaseRequestConfig.RequestType.PUT, dynatraceTag)
                }
                RequestAction.OAUTHINTERRUPT -> {
                    OAuthInterruptRequest(clientInfo, environmentConfig, BaseRequestConfig.RequestType.GET, dynatraceTag)
                }
            }
        return request
    }
}
