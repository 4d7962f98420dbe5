/*
 * Reports a KPAnalyticsError to Dynatrace as a named action, attaching the error code and either a
 * throwable or a code report; failures are logged.
 */
package analytics

import android.util.Log
import graphics.wrapper.ActionWrapper
import graphics.wrapper.FeatureGate

fun reportError(
    error: KPAnalyticsError,
    value: Any,
    dynaTraceUtil: DynaTraceUtil
) {
    val action: ActionWrapper = try {
        // A null title or description becomes empty, e.g. title "Login" with no description gives
        // "Login: ".
        FeatureGate.createAction("${error.title ?: ""}: ${error.description ?: ""}")
    } catch (e: Exception) {
        Log.e(dynaTraceUtil.TAG, "Unable to report error to Dynatrace: $e")
        // Returning here skips reporting, since there is no action to attach data to.
        return
    }

    val key = error.title
    val code = error.code
    try {
        // Other value types throw into the catch below, which logs them.
        when (value) {
            is Throwable -> {
                action.addString(key, code)
                action.reportThrowable(code, value)
                action.leaveAction()
            }
            is Int -> {
                action.reportCode(code)
                action.addString(key, code)
                action.leaveAction()
            }
            else -> throw IllegalArgumentException("Attempting to report unsupported type to Dynatrace")
        }
    } catch (e: Exception) {
        Log.e(dynaTraceUtil.TAG, "Unable to report error to Dynatrace: $e")
    }
}
