/*
 * Holds immutable logging settings whose defaults are debug-level device logs, no analytics logs,
 * and persistent storage, API and lifecycle logging all on.
 */
package app.logconfig

import org.kp.mdk.log.EnabledLogLevel

/**
 * JvmOverloads lets Java callers omit trailing arguments and take these defaults.
 */
data class LogConfiguration @JvmOverloads constructor(

    val deviceLogLevel: EnabledLogLevel = EnabledLogLevel.DEBUG,

    val analyticsLogLevel: EnabledLogLevel = EnabledLogLevel.NOTHING,

    val needPersistentStorage: Boolean = true,

    val canAddApiLogs: Boolean = true,

    val needLifeCycleLogging: Boolean = true,

    val maxLogStorageLimit: Int = 1500,

    val analyticsModuleFilter: List<String> = emptyList()

)
