/*
 * Opens the SDK's deactivate-account screen, doing nothing while SessionController is not
 * initialized.
 */
package app.auth.session

import org.kp.mdk.kpconsumerauth.controller.SessionController

object DeactivateAccountAction : Function0<Unit> {
    override fun invoke() {
        if (SessionController.isInitialized) {
            SessionController.showDeactivateAccount()
        }

    }
}
