package util

import android.util.Log

/** Debug trace: logs the method that calls [trace]. */
object DebugLog {
    @JvmStatic
    fun trace() {
        Log.d("DebugLog", Throwable().stackTrace.getOrNull(1)?.toString() ?: "")
    }
}
