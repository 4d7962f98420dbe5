/*
 * Dynatrace provider: starts the Dynatrace agent stand-in (stubs/com/dynatrace) when settings are
 * given, and logs events like the other stand-in providers (see LogProvider).
 */
package analytics.providers

import analytics.DynaTraceUtil
import analytics.DynatraceInfo
import android.content.Context
import app.analytics.AnalyticsTracker
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder

class DynatraceTracker(val context: Context, info: DynatraceInfo?) : LogProvider("Dynatrace") {

    val tracker = DynaTraceUtil()

    private var production = false

    init {
        if (info != null) {
            Dynatrace.startup(context, DynatraceConfigurationBuilder(info.applicationId, info.url)
                .withDebugLogging(info.debugLevelDebugging ?: false).buildConfiguration())
        }
    }

    /**
     * Whether the events belong to the production environment; they are logged with that label.
     */
    fun setProduction(production: Boolean) {
        this.production = production
    }

    override fun trackEvent(eventName: String?, table: Map<String, String>?, eventType: AnalyticsTracker.EventType,
                            activityName: String?, packageName: String?) {
        super.trackEvent(if (production) eventName else "[test] $eventName", table, eventType, activityName, packageName)
    }
}
