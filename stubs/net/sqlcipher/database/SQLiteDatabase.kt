// Stand-in for SQLCipher's SQLiteDatabase (its native libraries can't load on this JVM): hands on to android.database.sqlite, unencrypted.
package net.sqlcipher.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import net.sqlcipher.Cursor
import net.sqlcipher.CursorWrapper

class SQLiteDatabase(private val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {

    fun rawExecSQL(sql: String) {
        db.query(sql).close()
    }

    fun rawQuery(sql: String, args: Array<out Any?>?): Cursor = CursorWrapper(db.query(sql, args ?: emptyArray()))

    interface CursorFactory

    companion object {
        /** android.database.sqlite needs no native library of its own. */
        @JvmStatic
        fun loadLibs(context: Context) {
        }

        @JvmStatic
        fun getBytes(chars: CharArray): ByteArray = String(chars).toByteArray(Charsets.UTF_8)
    }
}
