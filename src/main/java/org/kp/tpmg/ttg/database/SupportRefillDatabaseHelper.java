/*
 * Opens one SQLCipher-encrypted database file and keeps the open handle in a static field that
 * every caller shares. Both getWritableDatabase and the constructor go through initDb. initDb
 * takes the application context from AppSession, turns the key from StringUtils2 into password
 * bytes, and opens the file through an androidx open helper created by SQLCipher's SupportFactory.
 * Its callback creates the tables, and an upgrade reruns that creation after dropping older ones.
 * Failures while opening are only logged, never thrown.
 */
package org.kp.tpmg.ttg.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SupportFactory;

import ue.AppLogger;
import util.StringUtils2;

import je.AppSession;

/**
 * Opens the encrypted prescription database through SQLCipher and keeps a
 * single writable instance of it.
 */
public class SupportRefillDatabaseHelper {
	/**
	 * Set only by initDb and null until an open succeeds; every caller of getWritableDatabase
	 * receives this same handle.
	 */
	private static SupportSQLiteDatabase database;
	public static final String FACILITY_DB_NAME = "prescription.db";
	private static int dbversion = 1;
	private static Context mContext;
	/**
	 * Version handed to the open helper's callback; raising it makes the helper call onUpgrade,
	 * which drops the prescription and image tables and so discards their rows before recreating
	 * them.
	 */
	private static int DATABASE_VERSION = 1;

		/**
		 * Ignores every argument and just reopens the shared database through initDb, replacing
		 * whatever handle was held before.
		 */
		public SupportRefillDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			initDb();

		}

		/**
		 * Check if the DB already exist.
		 */
		public static boolean checkIfDbExist(final Context context,
				final String databaseName) {
			// Stays false when StringUtils2.isNullOrEmpty is true for the name, or when the lookup
			// throws; the exception is only logged.
			boolean dbChk = false;
			try {
				if (!StringUtils2.isNullOrEmpty(databaseName)) {
					dbChk = context.getDatabasePath(databaseName).exists();
				}
			} catch (Exception e) {
				AppLogger.logError(e.getMessage());
				dbChk = false;
			}
			return dbChk;
		}

		/**
		 * Returns the shared database, initialising it on first use.
		 *
		 * @return SupportSQLiteDatabase
		 */
		public static SupportSQLiteDatabase getWritableDatabase() {
			// Lazy first open; if initDb fails the field stays null, null is returned, and the
			// next call tries again.
			if (database == null) {
				initDb();
			}
			return database;
		}

		public static void initDb () {
			try {

				// The context comes from AppSession on every open, not from the constructor's
				// argument.
				mContext = AppSession.getInstance().getContext();
				File file = mContext.getDatabasePath(FACILITY_DB_NAME);
				// The key is read fresh on each open; if it differs from the one the file was
				// written with, SQLCipher cannot open it and the catch below only logs the error.
				byte[] password = SQLiteDatabase.getBytes(StringUtils2.getDatabaseKey(mContext).toCharArray());

				SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
					@Override
					public void preKey(SQLiteDatabase database) {
					}

					@Override
					public void postKey(SQLiteDatabase database) {
						// Runs right after the key is applied, so a file in an older SQLCipher
						// format is converted before any table is touched.
						database.rawExecSQL("PRAGMA cipher_migrate;");
					}
				};

				SupportFactory factory = new SupportFactory(password, hook);

				SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(mContext)
						.name(file.getAbsolutePath())
						.callback(new SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {
							@Override
							public void onCreate(SupportSQLiteDatabase db) {
								// The drops run only when the file already records a version of 1
								// or more, as it does when onUpgrade calls this method; the IF NOT
								// EXISTS creates below then rebuild whatever is missing.
								if (db.getVersion() >= 1) {
									//drop old tables if exists
									db.execSQL("DROP TABLE IF EXISTS PRESCRIPTION;");
									db.execSQL("DROP TABLE IF EXISTS RXFDBIMAGE");
									db.execSQL("DROP TABLE IF EXISTS PRESCRIPTION;");
									db.execSQL("DROP TABLE IF EXISTS IMAGE_FAILURE_ENTRIES_TABLE");
									db.execSQL("CREATE TABLE IF NOT EXISTS ENTITLEMENTS (_ID integer primary key, Decision text, Status text, Id text, shortId text, userId text);");
								}
								db.execSQL("CREATE TABLE IF NOT EXISTS PRESCRIPTION (USER_ID VARCHAR(300) primary key, USER_PRESCRIPTION VARCHAR(2000), SYNC_STATUS INTEGER DEFAULT 0 );");
								db.execSQL("CREATE TABLE IF NOT EXISTS PRESCRIPTION (USER_ID VARCHAR(300) primary key, USER_PRESCRIPTION VARCHAR(2000), SYNC_STATUS INTEGER DEFAULT 0 );");
								db.execSQL("CREATE TABLE IF NOT EXISTS RXFDBIMAGE (_id integer primary key, NDCCODE VARCHAR(100), imageData BLOB);");
								db.execSQL("CREATE TABLE IF NOT EXISTS IMAGE_FAILURE_ENTRIES(_id integer primary key, NDCCODE VARCHAR(300));");
								db.execSQL("CREATE TABLE IF NOT EXISTS ENTITLEMENTS (_ID integer primary key, Decision text, Status text, Id text, shortId text, userId text);");
							}

							@Override
							public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
								onCreate(db);
							}
						}).build();

				SupportSQLiteOpenHelper openHelper = factory.create(config);
				database = (SQLiteDatabase) factory.create(config).getWritableDatabase();
				openHelper.close();
			}catch(Exception e){
				AppLogger.logError(e.getMessage());

			}

		}

	}
