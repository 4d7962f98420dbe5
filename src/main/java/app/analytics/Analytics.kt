package app.analytics

import android.content.Context
import android.os.Bundle

/**
 * The app's analytics facade: events and screens go to the providers of the shared
 * AnalyticsTracker, named after the context that sends them.
 */
class Analytics private constructor() {

    companion object {

        /**
         * The shared tracker, created on the first call.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker? = AnalyticsTracker.helper.getInstance()

        @JvmStatic
        @JvmOverloads
        fun logEvent(context: Context?, eventName: String, key: String? = null, value: String? = null) {
            send(context, eventName, if (key != null && value != null) hashMapOf(key to value) else null,
                AnalyticsTracker.EventType.TAP)
        }

        @JvmStatic
        fun track(context: Context?, eventName: String) = logEvent(context, eventName)

        fun logEvent(context: Context?, eventName: String, bundle: Bundle) {
            val table = HashMap<String, String>()
            for (key in bundle.keySet()) {
                table[key] = bundle.get(key).toString()
            }
            send(context, eventName, table, AnalyticsTracker.EventType.TAP)
        }

        @JvmStatic
        fun trackScreen(context: Context?, screenName: String) {
            send(context, screenName, null, AnalyticsTracker.EventType.VIEW)
        }

        private fun send(context: Context?, name: String, table: Map<String, String>?, type: AnalyticsTracker.EventType) {
            AnalyticsTracker.helper.trackEvent(name, table, type,
                context?.javaClass?.simpleName ?: AnalyticsTracker.currentActivityName,
                context?.packageName ?: AnalyticsTracker.currentPackageName)
        }
    }
}
