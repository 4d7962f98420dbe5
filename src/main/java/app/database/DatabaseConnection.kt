package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.pharmacy.locator.AppUtils
import net.sqlcipher.database.SQLiteDatabase

/** Opens the saved pharmacy-locations database file into the shared DatabaseHolder. */
class DatabaseConnection private constructor(private val context: Context) {

    private var helper: SupportSQLiteOpenHelper? = null

    /** Closes the connection to the previous file so that the newly saved one is read. */
    fun handleExistingDatabase() {
        helper?.close()
        helper = null
        DatabaseHolder.instance?.connection = null
    }

    fun openDatabase() {
        val name = AppUtils.getSavedLocation(context)
        if (name.isNullOrEmpty() || !context.getDatabasePath(name).exists()) return
        if (helper == null) {
            helper = FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                    .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                        override fun onCreate(db: SupportSQLiteDatabase) {}
                        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                    }).build()
            )
        }
        val holder = DatabaseHolder.instance ?: DatabaseHolder(context).also { DatabaseHolder.instance = it }
        holder.connection = SQLiteDatabase(helper!!.writableDatabase)
    }

    companion object {
        private var instance: DatabaseConnection? = null

        @JvmStatic
        fun getInstance(context: Context): DatabaseConnection =
            instance ?: DatabaseConnection(context.applicationContext ?: context).also { instance = it }
    }
}
