package app.asynctask

import android.content.Context
import app.dao.PillDataAccess

/**
 * Checks if medication reminders are enabled
 * Checks if medication reminders are enabled for any family member.
 * This function retrieves the list of family members and checks their reminder settings.
 * Returns true if reminders are enabled for at least one family member, false otherwise.
 *
 * @param context The application context used for database access
 * @return True if medication reminders are enabled for at least one family member, false otherwise
 */
private fun isMedicationReminderEnabled(context: Context?): Boolean {
    // Context must not be null; !! throws otherwise.
    PillDataAccess.initialize(context!!)
    val fmMembers =
        PillDataAccess.loadManageMembers()
    var isReminerON = false
    // A null or empty member list returns false.
    if (fmMembers != null && fmMembers.size != 0) {
        // Stops at the first member whose remindersEnabled is exactly "Y"; the match is
        // case-sensitive.
        whole@ for (e in fmMembers) {
            if ("Y" == e!!
                    .remindersEnabled
            ) {
                isReminerON = true
                break@whole
            }
        }
    }
    return isReminerON
}
