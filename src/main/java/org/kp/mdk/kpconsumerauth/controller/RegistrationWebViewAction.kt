/*
 * Pushes the self-registration screen onto the back stack, configured from SessionController's
 * environment config and client info.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.SelfRegisterFragment

internal object RegistrationWebViewAction : () -> Unit {
    override fun invoke() {
        SessionController.fragmentHelper.showAndAddToBackStackFragment(SelfRegisterFragment.newInstance(SessionController.mEnvironmentConfig, SessionController.mClientInfo))
    }
}
