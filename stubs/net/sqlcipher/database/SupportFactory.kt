// Stand-in for SQLCipher's SupportFactory: opens through androidx.sqlite's framework helper (android.database.sqlite);
// the passphrase can't encrypt there, the hook still runs before the callbacks.
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(private val passphrase: ByteArray, private val hook: SQLiteDatabaseHook?) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val callback = configuration.callback
        val keyed = object : SupportSQLiteOpenHelper.Callback(callback.version) {
            override fun onConfigure(db: SupportSQLiteDatabase) {
                hook?.preKey(SQLiteDatabase(db))
                hook?.postKey(SQLiteDatabase(db))
                callback.onConfigure(SQLiteDatabase(db))
            }
            override fun onCreate(db: SupportSQLiteDatabase) = callback.onCreate(SQLiteDatabase(db))
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(SQLiteDatabase(db), oldVersion, newVersion)
            override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onDowngrade(SQLiteDatabase(db), oldVersion, newVersion)
            override fun onOpen(db: SupportSQLiteDatabase) = callback.onOpen(SQLiteDatabase(db))
        }
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, keyed,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery))
        return object : SupportSQLiteOpenHelper by helper {
            override val writableDatabase: SupportSQLiteDatabase get() = SQLiteDatabase(helper.writableDatabase)
            override val readableDatabase: SupportSQLiteDatabase get() = SQLiteDatabase(helper.readableDatabase)
        }
    }
}
