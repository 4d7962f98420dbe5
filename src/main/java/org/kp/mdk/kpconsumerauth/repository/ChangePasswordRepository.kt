/*
 * Sends two password-change calls through the decorated request handler: one changes a known
 * password and is authenticated with a bearer access token, and one sets a temporary password
 * using a username instead of a token. Each method creates its request config and adds a tracing
 * header when both the header name and a value exist. It then attaches a JSON body from the
 * matching helper and returns the handler's response. An IOException is logged and becomes a null
 * return, so callers must treat null as a failed call.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import java.io.IOException
import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.request.ChangePasswordRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.TempPasswordRequest
import org.kp.mdk.log.KaiserDeviceLog
import network.NetworkResponse

class ChangePasswordRepository(
    internal var context: Context,
    internal var decorator: KPRequestDecorator,
    private val deviceLog: KaiserDeviceLog?
) {

    fun changePasswordRequest(
        originalPassword: String,
        newPassword: String,
        accessToken: String,
        changePasswordEnv: ChangePasswordEnv,
        clientInfo: ClientInfo,
        dynatraceValue: String?
    ): NetworkResponse? {
        try {
            val requestHandler = decorator.decorateRequestHandler()
            val request: BaseRequestConfig = ChangePasswordRequest(changePasswordEnv, clientInfo)
            // The template substitution yields "Bearer <token>"; for example, token abc gives
            // "Bearer abc".
            request.addHeader(
                "Authorization",
                "Bearer %s".replace("%s", accessToken)
            )
            // The header name comes from the library utility and may be null, so the header is
            // added only when both it and dynatraceValue are non-null.
            val dynaHeaderName = DaggerWrapper.getComponent(context).getLibUtil().validateDynatraceTag()
            if (dynaHeaderName != null && dynatraceValue != null) {
                request.addHeader(dynaHeaderName, dynatraceValue)
            }
            request.body = getRequestBody(originalPassword, newPassword).toString()
            val response = requestHandler.execute(request)
            return response
        } catch (e: IOException) {
            // Only IOException is caught, and it is logged only when both the logger and the
            // message are non-null; the method then falls through to return null.
            deviceLog?.let { e.message?.let { it1 -> it.e("ChangePassword Request Error", it1) } }
        }
        return null
    }

    fun getRequestBody(originalPassword: String, newPassword: String): JSONObject {
        // Both passwords are nested under userIdentityInfo, with password holding the new value
        // and currentPassword the old one.
        return JSONObject().put(
            "userIdentityInfo", JSONObject()
                .put("password", newPassword)
                .put("currentPassword", originalPassword)
        )
    }

    fun getTempPasswordRequestBody(
        usernameForTempPassword: String,
        originalPassword: String,
        newPassword: String
    ): JSONObject {
        // Unlike getRequestBody, this body is flat, with username, newPassword and
        // existingPassword at the top level.
        return JSONObject().put("username", usernameForTempPassword)
            .put("newPassword", newPassword)
            .put("existingPassword", originalPassword)
    }

    fun tempPasswordRequest(
        usernameForTempPassword: String,
        originalPassword: String,
        newPassword: String,
        changePasswordEnv: ChangePasswordEnv,
        clientInfo: ClientInfo,
        dynatraceValue: String? = null
    ): NetworkResponse? {
        try {
            val requestHandler = decorator.decorateRequestHandler()
            // Unlike changePasswordRequest, no Authorization header is added, so this call carries
            // no access token.
            val request: BaseRequestConfig = TempPasswordRequest(changePasswordEnv, clientInfo)

            val dynaHeaderName = DaggerWrapper.getComponent(context).getLibUtil().validateDynatraceTag()
            if (dynaHeaderName != null && dynatraceValue != null) {
                request.addHeader(dynaHeaderName, dynatraceValue)
            }
            request.body =
                getTempPasswordRequestBody(usernameForTempPassword, originalPassword, newPassword).toString()
            val response = requestHandler.execute(request)
            return response
        } catch (e: IOException) {
            // This path logs under the same tag as the change-password path, so log entries do not
            // tell the two calls apart.
            deviceLog?.let { e.message?.let { it1 -> it.e("ChangePassword Request Error", it1) } }
        }
        return null
    }
}
