/*
 * Shows the terms and conditions screen through showFragment, built from SessionController's
 * environment config and client info.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.TNCFragment

internal object TermsAndConditionsWebViewAction : () -> Unit{
    override fun invoke() {
        SessionController.fragmentHelper.showFragment(TNCFragment.newInstance(SessionController.mEnvironmentConfig, SessionController.mClientInfo))

    }

}
