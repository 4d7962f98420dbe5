/*
 * Singleton function that pushes the native sign-in screen onto the back stack. It then records a
 * VIEW analytics event named "Native Sign On" through the Dagger component's library utility.
 */
package org.kp.mdk.kpconsumerauth.controller

import app.analytics.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment

internal object NativeSignInAction : () -> Unit {
    override fun invoke() {
        SessionController.fragmentHelper.showAndAddToBackStackFragment(NativeSignInFragment.newInstance())
        DaggerWrapper.getComponent(SessionController.mContext).getLibUtil()
                .createAnalyticsEntry(SessionController.mContext,
                        "Native Sign On", null,
                        AnalyticsTracker.EventType.VIEW)
    }
}
