// Stand-in for SQLCipher (net.zetetic), whose native libraries can't load on this JVM.
package net.sqlcipher.database;

/**
 * Runs around the keying of each connection that SupportFactory opens.
 */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
