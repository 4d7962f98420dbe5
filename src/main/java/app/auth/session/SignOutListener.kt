/*
 * Sign-out completion handler that only logs which of its two completion callbacks fired and
 * changes no state. The two log lines differ in the method name, so logs show which completion
 * arrived.
 */
package app.auth.session

import app.config.AppConfig
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

class SignOutListener : SignOutHandler {
    override fun onSessionSignOutCompletion() {
        AppConfig.appLog("LOG_CHECK", "SignOutListener: SessionSignOutAction: onSessionSignOutCompletion method called")
    }

    override fun onSignOutCompletion() {
        AppConfig.appLog("LOG_CHECK", "SignOutListener: SessionSignOutAction: onSignOutCompletion method called")
    }
}
