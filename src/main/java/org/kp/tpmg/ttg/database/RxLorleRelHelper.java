package org.kp.tpmg.ttg.database;

import android.content.Context;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import util.AppLogger;
import util.StringUtils2;

/**
 * RxLorleRelHelper.
 */
public class RxLorleRelHelper extends SQLiteOpenHelper {

	/**
	 * Instantiates a new RX refill DB helper.
	 * 
	 * @param context
	 *            the context
	 * @param name
	 *            the name
	 * @param factory
	 *            the factory
	 * @param version
	 *            the version
	 */
	public RxLorleRelHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Check if db exist.
	 * 
	 * @param context
	 *            the context
	 * @param dbName
	 *            the db name
	 * @return true, if successful
	 */
	public static boolean checkIfDbExist(Context context, String dbName) {
		// A null or empty name gives false, and any exception is logged and reported as false.
		try {
			if (!StringUtils2.isEmpty(dbName)) {
				File database = context.getDatabasePath(dbName);
				return database.exists();

			}
			return false;
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see net.sqlcipher.database.SQLiteOpenHelper#onCreate(net.sqlcipher.database.SQLiteDatabase)
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		// onUpgrade routes here, and the version read is the one stored before this open. Above 1,
		// the tables are dropped so they are rebuilt with the current schemas, and their rows are
		// lost.
		if (database.getVersion() > 1) { // Need to update all the table to new
											// version as there are upgrades
			database.execSQL(RxDatabaseConstants.DROP_TABLE_PRESCRIPTION_QUERY);
			database.execSQL(RxDatabaseConstants.DROP_TABLE_RX_REFILL_FDB_TABLE);
			database.execSQL(RxDatabaseConstants.DROP_TABLE_PRESCRIPTION_QUERY);
			database.execSQL(RxDatabaseConstants.DROP_TABLE_RX_REFILL_IMAGE_FAILURE_TABLE);
			database.execSQL(RxDatabaseConstants.DROP_TABLE_ENTITLEMENTS);
		}

		// Every CREATE uses IF NOT EXISTS, so tables that already exist are kept and repeated runs
		// do not fail.
		database.execSQL(RxDatabaseConstants.CREATE_TABLE_PRESCRIPTION_QUERY);
		database.execSQL(RxDatabaseConstants.CREATE_TABLE_PRESCRIPTION_QUERY);
		database.execSQL(RxDatabaseConstants.CREATE_TABLE_RX_FDB_IMAGE);
		database.execSQL(RxDatabaseConstants.CREATE_TABLE_ACCESS_TOKEN_IMAGE_FAILURE_ENTRIES);
		database.execSQL(RxDatabaseConstants.CREATE_TABLE_ENTITLEMENTS);
	}

	/* (non-Javadoc)
	 * @see net.sqlcipher.database.SQLiteOpenHelper#onUpgrade(net.sqlcipher.database.SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		onCreate(database);
	}
}
