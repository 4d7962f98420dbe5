// BaseContinuationImpl and ContinuationImpl are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pharmacy.locator

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import app.dialogs.PrefsHelper
import app.coroutines.ContextContinuation
import app.coroutines.FailureCheckingContinuation
import app.coroutines.FailureCheckingSuspendLambda
import app.coroutines.SingletonContinuation
import app.device.CacheProvider
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.z9_2
import coroutines.core.CoroutineReceiver
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.config.ConfigProvider
import app.settings.ClockSource
import app.settings.ConfigSource
import app.settings.ListHolder

/**
 * Serves as ConfigProvider, ConfigSource, ClockSource and CacheProvider at once; every instance
 * behaves the same because it holds no state.
 */
class AppUtils() : ConfigProvider, ConfigSource,
    ClockSource, CacheProvider {

    constructor(newConfig: Configuration) : this()

    /**
     * Always returns null; the default argument is never returned.
     */
    override fun resolveString(key: String, default: String): String? {
        return null
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun newConcurrentMap(): Any? {
        return ConcurrentHashMap<Any, Any>()
    }

    override fun newCache(): Any? {
        // Reading the list makes sure ListHolder is initialized.
        val values = ListHolder.values
        return z9_2.s.zza().f()
    }

    companion object {

        /**
         * Only defaultInstance can be reassigned; the other shared instances are fixed.
         */
        @JvmField
        var defaultInstance = AppUtils()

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
            // Digits map to 0-9 and letters of either case to 10-15, e.g. 'c' - 'a' + 10 = 12; any
            // other character throws IllegalArgumentException.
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
            // A compiled suspend lambda is a BaseContinuationImpl and builds its own continuation
            // bound to receiver and completion; other function values get wrapped.
            if (block is BaseContinuationImpl) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            // EmptyCoroutineContext is a singleton, so an identity check is enough to pick the
            // wrapper that carries no context.
            return if (context === EmptyCoroutineContext)
                SingletonContinuation(receiver, completion, block)
            else
                ContextContinuation(completion, context, block, receiver)
        }

        @JvmStatic
        fun isSameDay(left: Calendar, right: Calendar): Boolean {
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, each read in its own
            // calendar's time zone.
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
            // Only a ContinuationImpl can be intercepted; any other continuation, or a null
            // interception result, falls back to this one.
            val continuationImpl = this as? ContinuationImpl ?: return this
            val continuation = continuationImpl.intercepted()

            return continuation ?: this
        }

        @JvmStatic
        fun clearTimeOfDay(momentCal: Calendar) {
            // HOUR_OF_DAY rather than HOUR, so the result is midnight whatever the AM_PM field
            // holds; the argument is changed in place.
            momentCal[Calendar.HOUR_OF_DAY] = 0
            momentCal[Calendar.SECOND] = 0
            momentCal[Calendar.MINUTE] = 0
            momentCal[Calendar.MILLISECOND] = 0
            return
        }

        @JvmStatic
        fun runCoroutine(
            receiver: CoroutineReceiver,
            completion: Continuation<Any?>,
            block: (CoroutineReceiver, Continuation<Any?>) -> Any?
        ): Any? {
            val newContext = completion.context
            // The block runs at once on the caller's thread, and whatever it returns is passed
            // straight back.
            return block.invoke(
                receiver,
                (if (newContext === EmptyCoroutineContext) FailureCheckingSuspendLambda(completion) else FailureCheckingContinuation(
                    completion,
                    newContext
                ))
            )
        }

        @JvmField
        val NULL_MARKER = p4_2("NULL", 2)

        @JvmField
        val UNINITIALIZED_MARKER = p4_2("UNINITIALIZED", 2)

        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    }
}
