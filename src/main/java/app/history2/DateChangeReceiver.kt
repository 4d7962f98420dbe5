/*
 * Keeps the date, with its time cleared, from construction onward; on any broadcast it calls the
 * subclass hook only if today's date differs from the stored one, then stores today.
 */
package app.history2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.pharmacy.locator.AppUtils
import java.util.Calendar

/**
 * Notifies when the current day changes
 * 
 */

abstract class DateChangeReceiver : BroadcastReceiver() {
    private var mCurrentDay: Calendar

    init {
        val today = Calendar.getInstance()
        AppUtils.clearTimeOfDay(today)

        // Save today's date
        mCurrentDay = today
    }

    final override fun onReceive(context: Context, intent: Intent) {
        // Get today's date
        val today = Calendar.getInstance()
        AppUtils.clearTimeOfDay(today)

        // Compare it to mCurrentDay
        if (!AppUtils.isSameDay(today, mCurrentDay)) {
            // The old day is captured before the field is replaced, so the hook receives both
            // days.
            val yesterday = mCurrentDay
            mCurrentDay = today
            onDayChanged(yesterday, mCurrentDay)
        }
    }

    protected abstract fun onDayChanged(previous: Calendar, current: Calendar)

    companion object {
        @JvmField
        val DEFAULT_REQUEST_CODE = 0
    }
}
