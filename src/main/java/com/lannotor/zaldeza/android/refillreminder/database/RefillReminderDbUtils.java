package com.lannotor.zaldeza.android.refillreminder.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the MMRefillReminder table of the refill-reminder database.
 */
public class RefillReminderDbUtils {
    private static RefillReminderDbUtils instance;

    public static synchronized RefillReminderDbUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RefillReminderDbUtils();
        }
        return instance;
    }

    /** The connection that the application opened at start. */
    private SupportSQLiteDatabase db() {
        return SupportRefillReminderDbHelper.database;
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** Reminders whose next date has passed, so they must be moved on. */
    public List<RefillReminder> getOverdueRefillRemindersForRefresh() {
        return query("SELECT * FROM MMRefillReminder WHERE nextReminderDate != '-1' AND CAST(nextReminderDate AS INTEGER) <= ?", nowSeconds());
    }

    /** Reminders whose next date lies ahead. */
    public List<RefillReminder> getFutureRefillReminders() {
        return query("SELECT * FROM MMRefillReminder WHERE CAST(nextReminderDate AS INTEGER) > ?", nowSeconds());
    }

    /** Reminders whose overdue date has passed and that the member has not acknowledged. */
    public List<RefillReminder> getOverdueRefillReminders() {
        return query("SELECT * FROM MMRefillReminder WHERE overdueReminderDate GLOB '[0-9]*' AND CAST(overdueReminderDate AS INTEGER) <= ?", nowSeconds());
    }

    public int getRefillRemindersCount() {
        try (Cursor cursor = db().query("SELECT COUNT(*) FROM MMRefillReminder")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void addRefillReminder(Context context, RefillReminder reminder) {
        db().insert("MMRefillReminder", SQLiteDatabase.CONFLICT_REPLACE, toValues(reminder));
    }

    public void updateRefillReminder(RefillReminder reminder) {
        db().update("MMRefillReminder", SQLiteDatabase.CONFLICT_REPLACE, toValues(reminder), "reminderGuid = ?", new Object[]{reminder.getReminderGuid()});
    }

    public void deleteRefillReminder(RefillReminder reminder) {
        db().delete("MMRefillReminder", "reminderGuid = ?", new Object[]{reminder.getReminderGuid()});
    }

    public void acknowledgeRefillReminder(RefillReminder reminder) {
        ContentValues values = new ContentValues();
        values.put("overdueReminderDate", reminder.getOverdueReminderDate());
        db().update("MMRefillReminder", SQLiteDatabase.CONFLICT_REPLACE, values, "reminderGuid = ?", new Object[]{reminder.getReminderGuid()});
    }

    public void clearDBTable(String table) {
        db().delete(table, null, null);
    }

    private static ContentValues toValues(RefillReminder reminder) {
        ContentValues values = new ContentValues();
        values.put("reminderGuid", reminder.getReminderGuid());
        values.put("isRecurring", String.valueOf(reminder.isRecurring()));
        values.put("frequency", String.valueOf(reminder.getFrequency()));
        values.put("nextReminderDate", reminder.getNextReminderDate());
        values.put("overdueReminderDate", reminder.getOverdueReminderDate());
        values.put("reminderEndDate", reminder.getReminderEndDate());
        values.put("userId", reminder.getUserId());
        values.put("reminderNote", reminder.getReminderNote());
        return values;
    }

    private List<RefillReminder> query(String sql, Object... args) {
        List<RefillReminder> reminders = new ArrayList<>();
        try (Cursor cursor = db().query(sql, args)) {
            while (cursor.moveToNext()) {
                RefillReminder reminder = new RefillReminder();
                reminder.setReminderGuid(cursor.getString(cursor.getColumnIndexOrThrow("reminderGuid")));
                reminder.setRecurring(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("isRecurring"))));
                String frequency = cursor.getString(cursor.getColumnIndexOrThrow("frequency"));
                reminder.setFrequency(frequency != null && frequency.matches("\\d+") ? Integer.parseInt(frequency) : 0);
                reminder.setNextReminderDate(cursor.getString(cursor.getColumnIndexOrThrow("nextReminderDate")));
                reminder.setOverdueReminderDate(cursor.getString(cursor.getColumnIndexOrThrow("overdueReminderDate")));
                reminder.setReminderEndDate(cursor.getString(cursor.getColumnIndexOrThrow("reminderEndDate")));
                reminder.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
                reminder.setReminderNote(cursor.getString(cursor.getColumnIndexOrThrow("reminderNote")));
                reminders.add(reminder);
            }
        }
        return reminders;
    }
}
