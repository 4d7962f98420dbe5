/*
 * Builds the GET for secret questions with its own header set rather than StandardRequest's, so no
 * X-apiKey or device headers are sent.
 */
package org.kp.mdk.kpconsumerauth.request


import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

/**
 * The URL is interruptURL with every "interrupt" replaced, so a path ending in /interrupt ends in
 * /secretquestions.
 */
class SecretQuestionRequest(environmentConfig: EnvironmentConfig,
                            clientInfo: ClientInfo,
                            dynatraceTag: String? = null): BaseRequestConfig(BaseRequestConfig.RequestType.GET, environmentConfig.interruptURL.replace("interrupt", "secretquestions")){
    /**
     * Read once at construction; without a session or a token, the X-Usertoken header is left out.
     */
    val token = SessionController.session?.getAccessToken()
    init {
        addHeader("X-appName", "${clientInfo.appNameAndVersion}/KPConsumerAuth ${NetworkUtils(SessionController.mContext).getBuildVersionName()}")
        token?.let { addHeader("X-Usertoken", it) }
        addHeader("Consumer-Key", "KPDCIAM")
        addHeader("x-requestdropoff", "false")
        addHeader("Content-Type", "application/json;charset=utf-8")
        dynatraceTag?.let{
            addHeader("x-dynatrace", dynatraceTag)
        }
        setReadTimeout(20000)
    }
}
