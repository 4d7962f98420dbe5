/*
 * Holds the refill-reminder database helper obtained from a context, and a mutable shared slot
 * that other code may fill with one repository.
 */
package app.lorlerel

import android.content.Context
import com.lannotor.zaldeza.android.refillreminder.database.RefillReminderDbUtils

class RefillReminderRepository(context: Context) {

    val dbUtils: RefillReminderDbUtils = RefillReminderDbUtils.getInstance(context)

    companion object {
        // Shared repository instance
        @JvmField
        var instance: RefillReminderRepository? = null
    }
}
