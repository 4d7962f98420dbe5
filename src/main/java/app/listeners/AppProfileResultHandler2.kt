/*
 * Reacts to each state of the app profile request for a Splash screen and keeps the shared
 * in-progress flag in RunTimeData in step with it. Loading sets the flag, while success and error
 * both clear it. Both of those then call proceedWhenReady, so the splash moves on however the
 * request ends. On success the response first goes to AppProfileProcessor.
 */
package app.listeners

import app.network.Resource
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import app.splash.AppProfileProcessor
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Handles the states of the app profile request for [Splash].
 */
class AppProfileResultHandler2(@JvmField val splash: Splash) : (Resource<*>) -> Unit
{
    override fun invoke(resource: Resource<*>)
    {
        when (resource) {
            is Resource.Success2 -> {
                RunTimeData.getInstance().setAppProfileInProgress(false)
                // The cast requires that a Success2 reaching this handler carries a
                // GetAppProfileResponse; any other value throws ClassCastException.
                val response = resource.value as GetAppProfileResponse

                val context = splash.appContext
                AppProfileProcessor.process(response, context, splash.splashViewModel)
                //proceed with callback
                splash.proceedWhenReady()

                splash.logEvent("api_token_success")
            }

            is Resource.Error -> {
                RunTimeData.getInstance().setAppProfileInProgress(false)
                splash.logEvent("app_profile_fail")
                splash.proceedWhenReady()
            }

            is Resource.Loading -> {
                RunTimeData.getInstance().setAppProfileInProgress(true)
            }
        }
    }

}
