/*
 * Base for most SDK requests: every instance starts with API key, app name, agent, OS and device
 * headers, plus an optional Dynatrace tag. Subclass init blocks run after this one, so their
 * headers and bodies are added afterwards.
 */
package org.kp.mdk.kpconsumerauth.request

import android.os.Build

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo

/**
 *
 * @param dynatraceTag: Sent in the x-dynatrace header when present
 */
open class StandardRequest(requestType: BaseRequestConfig.RequestType, info: ClientInfo, url: String, dynatraceTag: String? = null): BaseRequestConfig(requestType, url) {
    val clientInfo: ClientInfo = info

    init {

        addHeader("X-apiKey", info.apiKey)
        addHeader("X-appName", info.appNameAndVersion)
        addHeader("User-Agent", System.getProperty("http.agent"))
        addHeader("Accept", "*/*")
        addHeader("Content-Type", "application/json")
        addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
        addHeader("X-useragentcategory", "A")
        // Manufacturer and model run together, followed by the product in parentheses.
        addHeader("X-useragenttype", "${Build.MANUFACTURER}${Build.MODEL}(${Build.PRODUCT})")
        dynatraceTag?.let{addHeader("x-dynatrace", dynatraceTag)}
    }
}
