/*
 * Launches the update-user-ID screen. The constructor registers the instance with DaggerWrapper,
 * and showUpdateUserID stores the handler and starts the activity with the user ID.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.Intent
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdEnv
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler
import org.kp.mdk.kpconsumerauth.ui.UpdateUserIdActivity

class UpdateUserIdController(val context: Context, val clientInfo: ClientInfo, val accessToken: String, val environment: UpdateUserIdEnv, val userId:String) {

    init {
        // Update dependency graph with a reference to the current controller instance
        DaggerWrapper.updateUserIdController = this
    }

    /**
     * Null until showUpdateUserID runs, then kept on the registered instance.
     */
    var handler: UpdateUserIdHandler? = null

    fun showUpdateUserID(handler: UpdateUserIdHandler) {
        this.handler = handler
        val updateUserIdIntent = Intent(context, UpdateUserIdActivity::class.java)
        updateUserIdIntent.putExtra("USER_ID", userId)

        // Needed when the context is not an Activity, since such a context cannot start an
        // activity otherwise.
        updateUserIdIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        context.startActivity(updateUserIdIntent)
    }
}
