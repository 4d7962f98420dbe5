/*
 * Reports whether any scheduled pill reminder is active. It queries pills of enabled users that
 * are neither archived nor deleted and whose schedule is set and is not take-as-needed. It then
 * counts only the pills not managed-dropped. An error while reading stops counting but keeps the
 * partial count, and the cursor is closed when present.
 */
package app.asynctask

import android.content.Context
import android.database.Cursor
import app.dao.PillDataAccess
import app.database.PillRepository

class ScheduleRemindersCheck(private val context: Context) {
    suspend operator fun invoke(): Boolean {
        PillRepository.initialize(context)
        var count = 0
        var cursor: Cursor? = null
        try {
            val query = "Select P.PILLID from Pill P, PILLPREFERENCE PP, USER U where U.ENABLED = 'Y' AND P.PILLID = PP.PILLID AND P.USERID = U.USERID AND PP.ARCHIVED = '0' AND PP.DELETED = '0' AND PP.scheduleChoice != 'undefined' AND PP.scheduleChoice != 'takeAsNeeded' AND (PP.INVISIBLE != '1' OR PP.managedDropped != '1');"

            cursor = PillDataAccess.database.rawQuery(query)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val pillId = cursor.getString(cursor.getColumnIndexOrThrow("PILLID"))
                    val isManagedDropped = PillDataAccess.isManagedDropped(pillId)
                    // Comparing with false means only an explicit false result is counted.
                    if (isManagedDropped == false) {
                        count++
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // keep whatever was counted before the failure
        } finally {
            if (cursor != null && !cursor.isClosed) {
                try {
                    cursor.close()
                } catch (f: Exception) {
                }
            }
        }
        // For example, three matching rows with one managed-dropped give a count of 2, so the
        // result is true.
        return count != 0
    }
}
