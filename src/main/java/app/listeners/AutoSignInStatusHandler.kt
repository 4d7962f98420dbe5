/*
 * Takes the system-status request result for the auto sign-in splash screen. On success it stores
 * the response on the activity, and on either success or error it counts the step as completed and
 * asks the activity whether it can go on.
 */
package app.listeners

import app.config.AppConfig
import app.network.Resource
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import com.lannotor.zaldeza.kotlin.splash.models.GetSystemStatusResponse

class AutoSignInStatusHandler(val activity: AutoSignInSplashActivity) : (Resource<*>?) -> Unit {
    override fun invoke(result: Resource<*>?) {
        when (result) {
            is Resource.Success2 -> {
                // Expects the Success2 value from this request to be a GetSystemStatusResponse;
                // any other type throws ClassCastException here.
                activity.systemStatus = result.value as GetSystemStatusResponse
                activity.completedCount++
                activity.proceedIfReady()
            }
            is Resource.Error -> {
                // A failed status call still counts as completed, so it does not hold up
                // proceedIfReady.
                activity.completedCount++
                activity.proceedIfReady()
            }
            is Resource.Loading -> AppConfig.tag
            else -> Unit
        }
    }
}
