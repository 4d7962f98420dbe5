package app.database

import android.content.Context
import android.database.Cursor
import net.sqlcipher.database.SQLiteDatabase

/** The downloaded pharmacy-locations database; DatabaseConnection opens it into [connection]. */
class DatabaseHolder(val context: Context) {

    @JvmField
    var connection: SQLiteDatabase? = null

    fun updatePreferredFacility(preferred: Int, departmentId: String) {
        connection?.execSQL(
            "UPDATE department SET isPreferredFacility = ? WHERE _id = ?",
            arrayOf<Any?>(preferred, departmentId)
        )
    }

    companion object {
        @JvmField
        var instance: DatabaseHolder? = null

        @JvmStatic
        fun readPlaceId(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow("pharmacyId"))
    }
}
