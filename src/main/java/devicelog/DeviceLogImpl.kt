package devicelog

import android.util.Log
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Writes messages at or above logLevel to the Android log. A non-empty moduleFilter keeps only
 * the tags it names.
 */
class DeviceLogImpl(
    private val logLevel: EnabledLogLevel,
    private val moduleFilter: List<String>
) : KaiserDeviceLog {

    private fun write(level: EnabledLogLevel, priority: Int, tag: String, msg: String) {
        if (level >= logLevel && logLevel != EnabledLogLevel.NOTHING && (moduleFilter.isEmpty() || tag in moduleFilter)) {
            Log.println(priority, tag, msg)
        }
    }

    override fun v(tag: String, msg: String) = write(EnabledLogLevel.VERBOSE, Log.VERBOSE, tag, msg)
    override fun d(tag: String, msg: String) = write(EnabledLogLevel.DEBUG, Log.DEBUG, tag, msg)
    override fun i(tag: String, msg: String) = write(EnabledLogLevel.INFO, Log.INFO, tag, msg)
    override fun w(tag: String, msg: String) = write(EnabledLogLevel.WARN, Log.WARN, tag, msg)
    override fun e(tag: String, msg: String) = write(EnabledLogLevel.ERROR, Log.ERROR, tag, msg)
}
