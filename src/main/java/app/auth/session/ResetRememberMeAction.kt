/*
 * Lambda that resets remember-me in the SessionController; it does nothing when the controller is
 * uninitialized.
 */
package app.auth.session

import org.kp.mdk.kpconsumerauth.controller.SessionController

// Reset remember me
val resetRememberMeAction = {
    if (SessionController.isInitialized) {
        SessionController.resetRememberMe()
    }
}
