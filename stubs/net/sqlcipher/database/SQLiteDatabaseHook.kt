// Stand-in for SQLCipher's SQLiteDatabaseHook: called around keying when a database opens.
package net.sqlcipher.database

interface SQLiteDatabaseHook {
    fun preKey(database: SQLiteDatabase)
    fun postKey(database: SQLiteDatabase)
}
