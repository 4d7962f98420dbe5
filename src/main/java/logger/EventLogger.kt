package logger

import analytics.AnalyticsEvent
import android.content.Context
import app.analytics.Analytics

/** Writes the app's own events to its analytics, under the log's name. */
class EventLogger private constructor() {
    fun logEvent(event: AnalyticsEvent, context: Context, logName: String) {
        Analytics.logEvent(context, event.name ?: logName, logName, "${event.value}@${event.time}")
    }

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger = instance
    }
}
