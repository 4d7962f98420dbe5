/*
 * Tracks the status-update call on the splash screen. Loading sets the runtime in-progress flag. A
 * success records the response through StatusRecorder. Both success and error then clear the flag,
 * increment statusCallCount and call onStatusCallFinished.
 */
package app.listeners

import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse
import app.network.Resource
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.status.StatusRecorder

class HasStatusResultHandler(private val activity: AutoSignInSplashActivity) :
    (Resource<HasStatusUpdateResponse?>?) -> Unit {
    override fun invoke(response: Resource<HasStatusUpdateResponse?>?) {
        if (response is Resource.Success2) {
            val hasStatusUpdateResponse = response.value as HasStatusUpdateResponse?
            StatusRecorder.record(
                activity.getActivityContext(),
                hasStatusUpdateResponse
            )
            RunTimeData.getInstance().setHasStatusCallInProgress(false)
            // The count goes up before onStatusCallFinished, so that callback already sees this
            // call counted.
            activity.statusCallCount++
            activity.onStatusCallFinished()
        } else if (response is Resource.Error) {
            RunTimeData.getInstance().setHasStatusCallInProgress(false)
            activity.statusCallCount++
            activity.onStatusCallFinished()
        } else if (response is Resource.Loading<*>) {
            // Only this branch sets the flag to true, and a later success or error resets it.
            RunTimeData.getInstance().setHasStatusCallInProgress(true)
        }
    }
}
