/*
 * When invoked, clears the remembered user name by saving an empty string and turns the
 * remember-me state off.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.controller.SessionController.getPreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController.mContext

internal object ResetRememberMeAction : () -> Unit {
    override fun invoke() {
        getPreferenceController(mContext).saveRememberMeUserName("", mContext)
        getPreferenceController(mContext).saveRememberMeState(false)
    }
}
