package com.lannotor.zaldeza.android.refillreminder.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.database.CipherMigrationHook;
import app.dialogs.FontUtils;

/**
 * Opens the encrypted refill-reminder database under the given name and version, creating the
 * MMRefillReminder table, and keeps the writable connection.
 */
public class SupportRefillReminderDbHelper {
    public static SupportSQLiteDatabase database;

    public SupportRefillReminderDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        byte[] passphrase = SQLiteDatabase.getBytes(FontUtils.getDatabasePassphrase(context).toCharArray());
        SupportFactory supportFactory = new SupportFactory(passphrase, new CipherMigrationHook());
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(context.getDatabasePath(name).getAbsolutePath())
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS MMRefillReminder (_id integer primary key, reminderGuid VARCHAR(300) unique, isRecurring VARCHAR(25), frequency VARCHAR(100), nextReminderDate VARCHAR(300), overdueReminderDate VARCHAR(300), reminderEndDate VARCHAR(300), userId VARCHAR(300), reminderNote TEXT);");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        onCreate(db);
                    }
                }).build();
        database = supportFactory.create(config).getWritableDatabase();
    }
}
