package app.database;

import android.content.ContentValues;

/**
 * Small helpers over the shared connection for the member and settings screens.
 */
public final class DatabaseUtils {
    public static SqlDatabase instance = SqlDatabase.getInstance(null);
    /** The manage-members screen's helper: delete(table, column, {userId}) clears that column of the user's row. */
    public static final ColumnCleaner dbHelper = new ColumnCleaner();

    public static final class ColumnCleaner {
        public int delete(String table, String column, String[] userId) {
            ContentValues values = new ContentValues();
            values.putNull(column);
            return instance.update(table, values, "USERID=?", userId);
        }
    }

    public static String getPrimaryUserId() {
        return PillRepository.getPrimaryUserId();
    }

    public static void updateProfileImage(String userId, String image) {
        PillRepository.updateProfileImage(userId, image);
    }

    /**
     * Stores whether the user opted in to the quick view ("1") or out ("0").
     */
    public static void setQuickViewOptIn(String userId, boolean optIn) {
        ContentValues values = new ContentValues();
        values.put("QUICKVIEWOPTINED", optIn ? "1" : "0");
        instance.update("USERPREFERENCE", values, "USERID=?", new String[]{userId});
    }
}
