/*
 * Pushes a new developer screen fragment through the shared fragment helper and adds it to the
 * back stack.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.DeveloperScreenFragment

internal object ShowDeveloperScreenAction : () -> Unit {
    override fun invoke() {
        SessionController.fragmentHelper.showAndAddToBackStackFragment(DeveloperScreenFragment.newInstance())
    }
}
