/*
 * Stand-in for the analytics library's provider contract (not served): one analytics back end
 * that AnalyticsTracker fans its events, errors and activity lifecycle out to.
 */
package analytics.providers

import analytics.KPAnalyticsError
import android.app.Activity
import app.analytics.AnalyticsTracker

interface AnalyticsProvider {

    fun trackEvent(eventName: String?, table: Map<String, String>?, eventType: AnalyticsTracker.EventType,
                   activityName: String?, packageName: String?)

    fun trackError(error: KPAnalyticsError, table: Map<String, String>?, eventType: AnalyticsTracker.EventType)

    fun sendUserProperty(key: String, value: String)

    fun onCreate(activity: Activity) {}

    fun onStart(activity: Activity) {}

    fun onResume(activity: Activity) {}

    fun onPause() {}

    fun stop() {}
}
