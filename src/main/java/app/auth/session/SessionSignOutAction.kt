/*
 * Lambda that signs the session out with a new SignOutListener; it does nothing when the
 * controller is uninitialized.
 */
package app.auth.session

import org.kp.mdk.kpconsumerauth.controller.SessionController

/** Session sign out */
val sessionSignOutAction = {

    if (SessionController.isInitialized) {
        SessionController.sessionSignOut(SignOutListener())
    }
}
