/*
 * Callback for the system status request. On success the response is stored on the splash. Both
 * success and error count one finished call before asking the splash to proceed, while Loading
 * only reads AppConfig.osRelease.
 */
package app.listeners

import app.config.AppConfig
import app.network.Resource
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.kotlin.splash.models.GetSystemStatusResponse

class SplashSystemStatusHandler(val splash: Splash) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        val resource = event as Resource<*>
        when (resource) {
            is Resource.Success2 -> {
                splash.systemStatus = resource.value as GetSystemStatusResponse?
                splash.pendingCalls++
                splash.proceedIfReady()
            }
            is Resource.Error -> {
                splash.pendingCalls++
                splash.proceedIfReady()
            }
            is Resource.Loading -> { val osRelease = AppConfig.osRelease }
            else -> {}
        }
    }
}
