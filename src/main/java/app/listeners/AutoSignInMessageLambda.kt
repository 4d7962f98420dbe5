/*
 * Forwards each message string it is invoked with to the splash activity's showMessage.
 */
package app.listeners

import com.lannotor.zaldeza.android.AutoSignInSplashActivity

class AutoSignInMessageLambda(val splashActivity: AutoSignInSplashActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        splashActivity.showMessage(message)
    }
}
