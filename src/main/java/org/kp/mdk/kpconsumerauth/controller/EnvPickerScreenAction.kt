/*
 * Opens the environment picker for the given jsonEnv value and pushes it onto the back stack, so
 * Back returns to the previous screen.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.EnvironmentPickerFragment

internal class EnvPickerScreenAction(private val jsonEnv: Int): ()->Unit {
    override fun invoke() {
        val environmentPickerFragment: EnvironmentPickerFragment = EnvironmentPickerFragment.newInstance(jsonEnv)
        SessionController.fragmentHelper.showAndAddToBackStackFragment(environmentPickerFragment)
    }

}
