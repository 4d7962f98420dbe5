package app.database;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public final class CipherMigrationHook implements SQLiteDatabaseHook {
    @Override
    public void preKey(SQLiteDatabase database) {
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        // Upgrades files from older SQLCipher formats in place; must follow keying.
        database.rawExecSQL("PRAGMA cipher_migrate;");
    }
}
