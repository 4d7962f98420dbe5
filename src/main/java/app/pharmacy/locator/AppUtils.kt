// Symbol is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pharmacy.locator

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import app.dialogs.PrefsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.Symbol
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Every instance behaves the same because it holds no state.
 */
class AppUtils() {

    /**
     * Ignores the Configuration and delegates to the no-argument constructor.
     */
    constructor(newConfig: Configuration) : this()

    fun resolveString(key: String, default: String): String? {
        return null
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Counts milliseconds since boot, including deep sleep, and never jumps with wall-clock
     * changes as currentTimeMillis can, so it suits measuring intervals.
     */
    fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * The returned ConcurrentHashMap is typed as Any?, so callers must cast it.
     */
    fun newConcurrentMap(): Any? {
        return ConcurrentHashMap<Any, Any>()
    }

    companion object {

        @JvmField
        var defaultInstance = AppUtils()

        @JvmField
        var instance: AppUtils? = null

        @JvmField
        val sharedInstance = AppUtils()

        @JvmStatic
        fun getSavedLocation(context: Context?): String? {
            return PrefsHelper.getInstance(context).getString("location_db", "")
        }

        @JvmField
        val emptyInstance = AppUtils()

        @JvmField
        val unsetInstance = AppUtils()

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // '7' gives 7; letters in either case give their offset plus 10, e.g. 'c' gives 2 + 10
            // = 12; anything else, such as 'g', throws.
            if (c in '0'..'9') return c - '0'
            return c - when (c) {
                in 'a'..'f' -> 'a'
                in 'A'..'F' -> 'A'
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            } + 10

        }

        @JvmStatic
        fun createCoroutine(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: (Any?, Continuation<Any?>) -> Any?
        ): Continuation<*> {
            // Creates a coroutine that is neither started nor intercepted; resuming the returned
            // continuation runs block with receiver and hands its outcome to completion.
            @Suppress("UNCHECKED_CAST")
            return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
        }

        @JvmStatic
        fun isSameDay(left: Calendar, right: Calendar): Boolean {
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so time of day is
            // ignored.
            return (left[1] == right[1] && (left[2] == right[2]
                    && left[5] == right[5]))
        }

        @JvmStatic
        fun logDebug(message: String?) {
        }

        @JvmStatic
        fun logWarning(message: String?) {
        }

        @JvmStatic
        fun Continuation<Any?>.interceptedContinuation(): Continuation<Any?> {
            // Wraps with the context's ContinuationInterceptor, such as a dispatcher; without one
            // the continuation itself is returned.
            return intercepted()
        }

        @JvmStatic
        fun clearTimeOfDay(momentCal: Calendar) {
            // Keeps the date: 14:35:10.250 becomes 00:00:00.000 the same day.
            momentCal[Calendar.HOUR_OF_DAY] = 0
            momentCal[Calendar.SECOND] = 0
            momentCal[Calendar.MINUTE] = 0
            momentCal[Calendar.MILLISECOND] = 0
            return
        }

        @JvmStatic
        fun runCoroutine(
            receiver: CoroutineScope,
            completion: Continuation<Any?>,
            block: (CoroutineScope, Continuation<Any?>) -> Any?
        ): Any? {
            // Runs block at once on the calling thread, returning its value or
            // COROUTINE_SUSPENDED, after which completion receives the result.
            @Suppress("UNCHECKED_CAST")
            return (block as suspend CoroutineScope.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)
        }

        @JvmField
        val NULL_MARKER: Any = Symbol("NULL")

        @JvmField
        val UNINITIALIZED_MARKER: Any = Symbol("UNINITIALIZED")

        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    }
}
