/*
 * Builds the POST to the change-password environment's API URL with its own headers, and no body
 * is set here. Unlike StandardRequest, it sends no X-apiKey or User-Agent, and its X-appName
 * carries appName rather than appNameAndVersion.
 */
package org.kp.mdk.kpconsumerauth.request

import android.os.Build

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class TempPasswordRequest(env: ChangePasswordEnv, clientInfo: ClientInfo): BaseRequestConfig(BaseRequestConfig.RequestType.POST, env.apiURL ) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("Accept", "*/*")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("X-useragenttype", "${Build.MANUFACTURER}${Build.MODEL}(${Build.PRODUCT})")
        addHeader("X-useragentcategory", "A")
        addHeader("X-appName", clientInfo.appName)
        addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
        addHeader("Content-Type", "application/vnd.pingidentity.checkNewPassword+json")
    }
}
