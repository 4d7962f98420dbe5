/*
 * Decides whether a notification card is needed by running two checks on the IO dispatcher in
 * turn.
 */
package app.asynctask

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks if notification card should be displayed
 */
suspend fun isNotificationCardRequired(context: Context): Boolean {
    var isNotificationCardRequired = false
    if (withContext(Dispatchers.IO) {
            ScheduleRemindersCheck(context)
        }) {
        isNotificationCardRequired = true
    }

    // RefillRemindersCheck runs only when ScheduleRemindersCheck returned false.
    if (!isNotificationCardRequired) {
        if (withContext(Dispatchers.IO) {
            RefillRemindersCheck(context)
        }) {
            isNotificationCardRequired = true
        }
    }
    return isNotificationCardRequired
}
