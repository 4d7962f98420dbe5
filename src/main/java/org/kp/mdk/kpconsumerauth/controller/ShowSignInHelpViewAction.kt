/*
 * Pushes the sign-in help screen onto the back stack under the tag "HELP". It registers the
 * caller's listener before the screen is shown, so the screen can report a found user ID back.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment

internal class ShowSignInHelpViewAction(private val userIDFoundCallback: OnUserIDFoundListener) : () -> Unit {
    override fun invoke() {
        val fragment = SignInHelpFragment.newInstance(SessionController.mEnvironmentConfig, SessionController.mClientInfo)
        fragment.setOnUserIDFoundListener(userIDFoundCallback)
        SessionController.fragmentHelper.showAndAddToBackStackFragmentWithTag(fragment, "HELP")
    }

}
