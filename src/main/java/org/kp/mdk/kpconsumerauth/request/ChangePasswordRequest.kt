/*
 * Builds a PUT to the change-password URL from ChangePasswordEnv, with environment, device and app
 * headers. It extends BaseRequestConfig directly and sets no body here.
 */
package org.kp.mdk.kpconsumerauth.request

import android.os.Build
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo

class ChangePasswordRequest(
    env: ChangePasswordEnv,
    clientInfo: ClientInfo
) : BaseRequestConfig(
    BaseRequestConfig.RequestType.PUT,
    env.apiURL
) {
    init {
        addHeader("X-env", env.xEnvHeader)
        addHeader("Accept", "*/*")

        // Tell the server about the user's Android Device.
        val userAgentString = Build.MANUFACTURER + Build.MODEL
        // The value is manufacturer and model joined with no separator, followed by the product in
        // parentheses.
        addHeader(
            "X-useragenttype",
            userAgentString + "(" + Build.PRODUCT + ")"
        )
        addHeader("X-useragentcategory", "A")
        addHeader("X-appName", clientInfo.appName)
        var version = Build.VERSION.RELEASE
        // Falls back to fixed text so the X-osversion header is never given a null value.
        if (version == null) {
            version = "Not Available"
        }
        addHeader("X-osversion", version)
        addHeader("Content-Type", "application/json;charset=utf-8")
    }
}
