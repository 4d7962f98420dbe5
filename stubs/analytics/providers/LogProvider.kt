/*
 * Stand-in base for the analytics services (Countly, Google Analytics, Dynatrace), which are not
 * served here: each provider writes what it would send to the Android log under its own tag.
 */
package analytics.providers

import analytics.KPAnalyticsError
import android.app.Activity
import android.util.Log
import app.analytics.AnalyticsTracker

abstract class LogProvider(val tag: String) : AnalyticsProvider {

    val userProperties: MutableMap<String, String> = LinkedHashMap()

    override fun trackEvent(eventName: String?, table: Map<String, String>?, eventType: AnalyticsTracker.EventType,
                            activityName: String?, packageName: String?) {
        Log.i(tag, "$eventType $eventName ${table ?: ""} ${activityName ?: ""} ${packageName ?: ""}")
    }

    override fun trackError(error: KPAnalyticsError, table: Map<String, String>?, eventType: AnalyticsTracker.EventType) {
        Log.i(tag, "$eventType ${error.code} ${error.title ?: ""}: ${error.description ?: ""} ${table ?: ""}")
    }

    override fun sendUserProperty(key: String, value: String) {
        userProperties[key] = value
        Log.i(tag, "property $key=$value")
    }

    override fun onStart(activity: Activity) {
        Log.i(tag, "start ${activity.javaClass.simpleName}")
    }

    override fun stop() {
        Log.i(tag, "stop")
    }
}
