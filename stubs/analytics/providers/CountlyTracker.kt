/*
 * Stand-in for the analytics library's Countly provider (not served). It hands events, screen
 * views, errors, user properties and the activity lifecycle on to the Countly SDK
 * (ly.count.android:sdk), set up with the app key and server that the app's strings give
 * (countly_app_key, countly_server_url); each event is sent as it is recorded.
 */
package analytics.providers

import analytics.KPAnalyticsError
import android.app.Activity
import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig

class CountlyTracker(val context: Context) : AnalyticsProvider {

    init {
        if (!Countly.sharedInstance().isInitialized) {
            Countly.sharedInstance().init(CountlyConfig(context.applicationContext as Application,
                AnalyticsTracker.getAppString(context, "countly_app_key"),
                AnalyticsTracker.getAppString(context, "countly_server_url")).setEventQueueSizeToSend(1))
        }
    }

    override fun trackEvent(eventName: String?, table: Map<String, String>?, eventType: AnalyticsTracker.EventType,
                            activityName: String?, packageName: String?) {
        val segmentation = HashMap<String, Any>(table ?: emptyMap())
        activityName?.let { segmentation["activity"] = it }
        if (eventType == AnalyticsTracker.EventType.VIEW) {
            Countly.sharedInstance().views().recordView(eventName ?: "", segmentation)
        } else {
            Countly.sharedInstance().events().recordEvent(eventName ?: "", segmentation)
        }
    }

    override fun trackError(error: KPAnalyticsError, table: Map<String, String>?, eventType: AnalyticsTracker.EventType) {
        val segmentation = HashMap<String, Any>(table ?: emptyMap())
        segmentation["code"] = error.code
        error.description?.let { segmentation["description"] = it }
        Countly.sharedInstance().events().recordEvent(error.title ?: eventType.name, segmentation)
    }

    override fun sendUserProperty(key: String, value: String) {
        Countly.sharedInstance().userProfile().setProperty(key, value)
        Countly.sharedInstance().userProfile().save()
    }

    override fun onStart(activity: Activity) {
        Countly.sharedInstance().onStart(activity)
    }

    override fun stop() {
        Countly.sharedInstance().onStop()
    }
}
