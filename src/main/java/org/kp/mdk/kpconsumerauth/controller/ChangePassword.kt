package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.Intent

import java.io.Serializable

import org.kp.mdk.kpconsumerauth.handler.HandlerPool
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.ui.ChangePasswordActivity

/**
 * **ChangePassword** is a class can be used to set [ChangePasswordEnv] and invoke changing password  functionality in SDK.
 *
 * @property context A context object
 * @property clientInfo [ClientInfo] instance that specifies client details.
 * @property [accessToken] - Current accessToken of logged in user.
 * @property environment - [ChangePasswordEnv] used by the change password flow.
 * @property showChangePassword(callback: ChangePasswordHandler) - Use this API to start change password flow.
 * @property showTemporaryPassword(userName: String?, callback: ChangePasswordHandler) - Use this API to start temporary password flow.
 * @constructor Creates an instance of ChangePassword.
 */

class ChangePassword (val context:Context,
                      val clientInfo: ClientInfo,
                      val accessToken: String?,
                      val environment: ChangePasswordEnv
                    ) : Serializable {

    /**
     * Returns a copy with only customUrlHandler set to null, leaving the caller's clientInfo
     * unchanged.
     */
    internal fun replaceCustomUrlHandlerWithNull(clientInfo: ClientInfo):ClientInfo{

        return clientInfo.copy(customURLHandler = null)
    }

    /**
     * Shared entry point for both flows. The only difference between them is whether a username
     * extra is added.
     */
    internal fun showChangeOrTemporaryPassword(callback: ChangePasswordHandler, username:String? = null) {

        // The callback is kept in a shared static slot, not in the intent, so a later call
        // replaces the earlier callback.
        HandlerPool.changePasswordHandler = callback
        val intent = Intent(context, ChangePasswordActivity::class.java)
        intent.putExtra("clientInfo",replaceCustomUrlHandlerWithNull(clientInfo))
        intent.putExtra("accessToken", accessToken)
        intent.putExtra("changePasswordEnv",environment)
        if(username != null){
            intent.putExtra("username", username)
        }
        // Required because context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

    }

    fun showChangePassword(callback: ChangePasswordHandler) {
        showChangeOrTemporaryPassword(callback)
    }

    fun showTemporaryPassword(userName:String?,callback: ChangePasswordHandler) {

        showChangeOrTemporaryPassword(callback, userName)
    }


}
