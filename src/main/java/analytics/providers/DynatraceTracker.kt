/*
 * Dynatrace provider: starts the Dynatrace agent stand-in (stubs/com/dynatrace) when settings are
 * given, and logs events like the other stand-in providers (see LogProvider).
 */
package analytics.providers

import analytics.DynaTraceUtil
import analytics.DynatraceInfo
import android.content.Context
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder

class DynatraceTracker(val context: Context, info: DynatraceInfo?) : LogProvider("Dynatrace") {

    val tracker = DynaTraceUtil()

    init {
        if (info != null) {
            Dynatrace.startup(context, DynatraceConfigurationBuilder(info.applicationId, info.url)
                .withDebugLogging(info.debugLevelDebugging ?: false).buildConfiguration())
        }
    }
}
