/*
 * Singleton function that pushes the forgot-user-ID screen onto the back stack, built from
 * SessionController's current environment config and client info.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.ForgotUserIDFragment

internal object ForgotUserIdAction : () -> Unit {
    override fun invoke() {
        SessionController.fragmentHelper.showAndAddToBackStackFragment(
                ForgotUserIDFragment.newInstance(SessionController.mEnvironmentConfig, SessionController.mClientInfo)
        )
    }
}
