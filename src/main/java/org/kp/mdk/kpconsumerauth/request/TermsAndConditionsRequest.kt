/*
 * Picks the terms-and-conditions labels JSON under webURL that matches the app language, sent as a
 * GET with StandardRequest's headers.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class TermsAndConditionsRequest {

    /**
     * The language is read on each call, and each call builds a new request object.
     */
    fun get(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, dynatraceTag: String? = null): StandardRequest {
        val appLanguage = LocaleUtils.getAppLanguage()
        // Only "es" selects the Spanish file; "en" and any other value, for example "fr", fall
        // back to the English file.
        return if(appLanguage == "en") {
            StandardRequest(BaseRequestConfig.RequestType.GET, clientInfo, "${environmentConfig.webURL}/bin/kporg/service/common/labels.en.national.kp-mobile-terms-and-conditions.json", dynatraceTag)
        } else if (appLanguage == "es") {
            StandardRequest(BaseRequestConfig.RequestType.GET, clientInfo, "${environmentConfig.webURL}/bin/kporg/service/common/labels.es.national.kp-mobile-terms-and-conditions.json", dynatraceTag)
        } else {
            StandardRequest(BaseRequestConfig.RequestType.GET, clientInfo, "${environmentConfig.webURL}/bin/kporg/service/common/labels.en.national.kp-mobile-terms-and-conditions.json", dynatraceTag)
        }
    }
}
