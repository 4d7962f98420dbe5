/*
 * A single-method test on an open SQLite database, which can be written as a lambda.
 */
package app.db.util;

import android.database.sqlite.SQLiteDatabase;

@FunctionalInterface
public interface DatabasePredicate {

    boolean matches(SQLiteDatabase db);
}
