// Stand-in for SQLCipher (net.zetetic), whose native libraries can't load on this JVM.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Opens databases through the platform SQLite (androidx.sqlite's framework helper). The file is
 * not encrypted: the passphrase is kept but not applied. The hook runs on each connection before
 * the callback's onConfigure.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final SQLiteDatabaseHook hook;

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook) {
        this.passphrase = passphrase;
        this.hook = hook;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        SupportSQLiteOpenHelper.Callback hooked = new SupportSQLiteOpenHelper.Callback(callback.version) {
            @Override
            public void onConfigure(SupportSQLiteDatabase db) {
                if (hook != null) {
                    hook.preKey(new SQLiteDatabase(db));
                    hook.postKey(new SQLiteDatabase(db));
                }
                callback.onConfigure(db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                callback.onOpen(db);
            }
        };
        return new FrameworkSQLiteOpenHelperFactory().create(new SupportSQLiteOpenHelper.Configuration(
                configuration.context, configuration.name, hooked, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery));
    }
}
