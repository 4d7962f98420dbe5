/*
 * Reports one named value to Dynatrace as an action, picking the add call by the value's runtime
 * type, then leaves the action.
 */
package analytics

import android.util.Log
import graphics.wrapper.ActionWrapper
import graphics.wrapper.FeatureGate

fun reportValue(name: String, value: Any, dynaTraceUtil: DynaTraceUtil) {
    try {
        val action: ActionWrapper = FeatureGate.createAction(name)
        // Any type but Int, Double, Long or String throws into the catch, which logs the failure.
        when (value) {
            is Int -> {
                action.addInt(value, name)
                action.leaveAction()
            }
            is Double -> {
                action.addDouble(value, name)
                action.leaveAction()
            }
            is Long -> {
                // Long and String take the name first, while Int and Double take the value first.
                action.addLong(name, value)
                action.leaveAction()
            }
            is String -> {
                action.addString(name, value)
                action.leaveAction()
            }
            else -> throw IllegalArgumentException("Attempting to report unsupported type to Dynatrace")
        }
    } catch (exception: Exception) {
        Log.e(dynaTraceUtil.TAG, "Unable to report value to Dynatrace: $exception")
    }
}
