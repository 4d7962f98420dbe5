/*
 * Opens the deactivate-account screen, and does nothing when the client info has no deactivate
 * URL.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Intent
import org.kp.mdk.kpconsumerauth.ui.DeactivateAccountActivity

internal object ShowDeactivateAccountAction : () -> Unit {
    override fun invoke() {
        if (SessionController.mClientInfo.signInHelpDeactivateURL != null) {
            val intent = Intent(SessionController.mContext, DeactivateAccountActivity::class.java).apply {
                // NEW_TASK is set because the activity is started from the session context rather
                // than from an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }

            SessionController.mContext.startActivity(intent)
        }
    }
}
