/*
 * Writes one pill's notify-after time, as GMT seconds, into two tables, PILL and PILLPREFERENCE,
 * matching rows by PILLID.
 */
package telrolin.viewmodel

import android.content.ContentValues
import android.database.SQLException
import app.database.PillRepository
import com.lannotor.zaldeza.model.ZaldezaTime

class NotifyAfterUpdateCoroutine(
    private val viewModel: TaperingMedDetailsViewModel,
    private val time: ZaldezaTime,
    private val medId: String
) {
    fun perform() {
        val whereArgs = arrayOf(medId)
        val contentValues = ContentValues()
        contentValues.put("NOTIFYAFTER", time.getGmtSeconds())
        // An SQLException from either update is caught here and not rethrown; if the PILL update
        // throws, the PILLPREFERENCE update does not run.
        try {
            PillRepository.database.update(
                "PILL",
                contentValues,
                "PILLID=?",
                whereArgs
            )

            // Also store the notify-after time in the pill preferences
            val insertList = ContentValues()
            insertList.put("notifyAfterUnixEpoch", time.getGmtSeconds())
            PillRepository.database.update(
                "PILLPREFERENCE",
                insertList,
                "PILLID=?",
                arrayOf(medId)
            )

        } catch (e: SQLException) {
            e.message
        }


    }
}
