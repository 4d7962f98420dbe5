/*
 * A function object that opens the splash screen when passed true and does nothing for false.
 */
package app.listeners

import com.lannotor.zaldeza.android.AutoSignInSplashActivity

class SplashNavigator(
    val activity: AutoSignInSplashActivity
) : (Boolean) -> Unit {

    override operator fun invoke(gotoSplashActivity: Boolean) {
        if (gotoSplashActivity) {
            activity.openSplash()
        }
    }

}
