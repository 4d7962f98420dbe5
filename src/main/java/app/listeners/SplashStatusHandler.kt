/*
 * Callback for the splash status request. Loading marks a status call as in progress. Success or
 * error stores the current GMT time under splash.statusKey, clears that flag, counts one more
 * finished call and lets the splash try to proceed.
 */
package app.listeners

import app.network.Resource
import app.status.StatusRecorder
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse
import com.lannotor.zaldeza.model.ZaldezaTime
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class SplashStatusHandler(val splash: Splash) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        val resource = event as Resource<*>
        when (resource) {
            is Resource.Success2 -> {
                val statusCode = Splash.STATUS_CODE
                // Only success records the response, and a null value is passed to the recorder as
                // it is.
                StatusRecorder.record(splash.activityContext, resource.value as HasStatusUpdateResponse?)
                splash.mSharedPrefManager.putLong(ZaldezaTime.now().gmtMilliseconds, splash.statusKey, false)
                RunTimeData.getInstance().setHasStatusCallInProgress(false)
                // pendingCalls is raised before proceedIfReady runs, so that call sees the new
                // count.
                splash.pendingCalls++
                splash.proceedIfReady()
            }
            is Resource.Error -> {
                splash.mSharedPrefManager.putLong(ZaldezaTime.now().gmtMilliseconds, splash.statusKey, false)
                splash.pendingCalls++
                RunTimeData.getInstance().setHasStatusCallInProgress(false)
                splash.proceedIfReady()
            }
            is Resource.Loading -> {
                RunTimeData.getInstance().setHasStatusCallInProgress(true)
            }
            else -> {}
        }
    }
}
