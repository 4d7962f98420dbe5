/*
 * Reports one named event to Dynatrace through an action from FeatureGate, then leaves that
 * action; any failure is only logged.
 */
package analytics

import android.util.Log
import graphics.wrapper.ActionWrapper
import graphics.wrapper.FeatureGate

fun createActionReportEvent(eventName: String, dynaTraceUtil: DynaTraceUtil) {
    try {
        val action: ActionWrapper = FeatureGate.createAction(eventName)
        action.reportEvent(eventName)
        action.leaveAction()
    } catch (exception: Exception) {
        Log.e(dynaTraceUtil.TAG, "Unable to report event to Dynatrace")
    }
}
