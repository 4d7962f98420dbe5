/*
 * Passes the boolean it is invoked with unchanged to the splash activity's onAutoSignInResult,
 * whichever branch runs.
 */
package app.listeners

import com.lannotor.zaldeza.android.AutoSignInSplashActivity

class AutoSignInResultLambda(val splashActivity: AutoSignInSplashActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) splashActivity.onAutoSignInResult(true)
        else splashActivity.onAutoSignInResult(false)
    }
}
