package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.UserList;

/**
 * The process-wide access to mykpmeds.db. Every call goes to the connection DatabaseProvider
 * holds, opening it again first when it is missing or was closed. open and release count the
 * users of the connection; the connection stays open for the process.
 */
public final class SqlDatabase {
    private static SqlDatabase instance;
    private int users;

    public static synchronized SqlDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SqlDatabase();
        }
        return instance;
    }

    private SupportSQLiteDatabase db() {
        synchronized (SqlDatabase.class) {
            if (DatabaseProvider.database == null || !DatabaseProvider.database.isOpen()) {
                DatabaseProvider.openDatabase();
            }
            return DatabaseProvider.database;
        }
    }

    public synchronized void open() {
        users++;
        db();
    }

    public synchronized void release() {
        if (users > 0) {
            users--;
        }
    }

    /**
     * Leaves the connection open: PillDataAccess and the others query it from several threads
     * without open(), and closing it under them would fail their queries in flight.
     */
    public synchronized void close() {
    }

    public Cursor query(String sql) {
        return db().query(sql);
    }

    public Cursor rawQuery(String sql) {
        return db().query(sql);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return args == null ? db().query(sql) : db().query(sql, args);
    }

    public long insert(String table, ContentValues values) {
        return db().insert(table, SQLiteDatabase.CONFLICT_NONE, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db().update(table, SQLiteDatabase.CONFLICT_NONE, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db().delete(table, whereClause, whereArgs);
    }

    /**
     * Inserts a model object (a sync's UserList or PillList, a User, a history event, a log entry)
     * into the named table, with the columns PillRepository.buildContentValues gives it. A
     * UserList goes into PILL one row per pill, and a PillList into PILL_SCHEDULE one row per
     * time. userId is the USERID of a single PillList going into PILL.
     */
    public void insertRecord(Context context, String table, Object data, String userId) {
        if ("PILL".equalsIgnoreCase(table) && data instanceof UserList) {
            UserList userList = (UserList) data;
            if (userList.getPillList() != null) {
                for (PillList pill : userList.getPillList()) {
                    insertRecord(context, table, pill, userList.getUserId());
                }
            }
            return;
        }
        if ("PILL_SCHEDULE".equalsIgnoreCase(table) && data instanceof PillList) {
            PillList pill = (PillList) data;
            if (pill.getSchedule() != null) {
                for (String time : pill.getSchedule()) {
                    insert(table, PillRepository.buildPillTimeValues(pill.getPillId(), time));
                }
            }
            return;
        }
        insert(table, PillRepository.buildContentValues(context, table, data, userId));
    }
}
