/*
 * Shows the privacy policy screen through showFragment, after replacing SessionController's shared
 * context with the given one.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import org.kp.mdk.kpconsumerauth.ui.PrivacyPolicyFragment

internal class ShowPrivacyPolicyWebViewAction(val context:Context) : () -> Unit {
    override fun invoke() {
        SessionController.mContext = context
        SessionController.fragmentHelper.showFragment(PrivacyPolicyFragment.newInstance())

    }
}
