package org.kp.tpmg.ttg.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.FileOutputStream;
import java.io.InputStream;

import migration.DatabaseMigrator;

import util.AppLogger;
import util.StringUtils2;
import util.PreferenceStore;

/**
 * The Class RxLorleRelHandler.
 */
public class RxLorleRelHandler {

	/**
	 * Lazily created and shared. It keeps the first Context passed, and later Contexts are
	 * ignored.
	 */
	private static RxLorleRelHandler rxLorleRelHandler;

	private SupportRefillDatabaseHelper rxLorleRelHelper;

	private SupportSQLiteDatabase database;

	private Context mContext;
	public static final String FACILITY_DB_NAME = "kp-locations.db";

	/**
	 * Gets the single instance of RxLorleRelHandler.
	 * 
	 * @param context
	 *            The current context
	 * @return single instance of RxLorleRelHandler
	 */
	public synchronized static RxLorleRelHandler getInstance(Context context) {
		if (rxLorleRelHandler == null) {
			rxLorleRelHandler = new RxLorleRelHandler(context);
		}
		return rxLorleRelHandler;
	}

	/**
	 * Instantiates a new RX refill DB handler.
	 * 
	 * @param context
	 *            the context
	 */
	private RxLorleRelHandler(Context context) {
		// If opening fails, the error is logged and database stays null. Most methods then skip
		// their work, but beginTransaction, commit, rollback and update use it directly.
		rxLorleRelHelper = new SupportRefillDatabaseHelper(context, RxDatabaseConstants.PRESCRIPTION_DB, null, 1);
		try {
			mContext = context;
			database = SupportRefillDatabaseHelper.getWritableDatabase();
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Copy facility db.
	 */
	private void copyFacilityDB() {
		InputStream fileIs = null;
		FileOutputStream facilityIs = null;

		try {
			fileIs = mContext.getAssets().open(FACILITY_DB_NAME);
			// This path must match the one in attachFacilityDB's ATTACH statement.
			String outFileName = "/data/data/" + mContext.getApplicationContext().getPackageName() + "/databases/" + FACILITY_DB_NAME;
			facilityIs = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream; the loop also stops on a 0-byte read.
			while ((length = fileIs.read(buffer)) > 0) {
				facilityIs.write(buffer, 0, length);
			}
			AppLogger.debug("Copying the Facility DB is done.");
			AppLogger.debug("adding isPreferredFacility column to department");
			DatabaseMigrator.getInstance(mContext).migrate(mContext, RxLorleRelHandler.FACILITY_DB_NAME);
		} catch (Exception e) {
			AppLogger.debug("Copying the Facility DB Exception " + e.getMessage());
			AppLogger.error(e.getMessage());
		} finally {
			//close both input and output streams
			StringUtils2.closeQuietly(fileIs);
			StringUtils2.closeQuietly(facilityIs);
		}
		detachFacilityDB();
		attachFacilityDB();
	}

	private void removePreferredFacility()
	{
		PreferenceStore.getInstance(mContext, "authcodePref").remove("PreferredFacility");
	}

	private void savePreferredFacility(String selectedFacility)
	{
		PreferenceStore.getInstance(mContext, "authcodePref").putString("PreferredFacility", selectedFacility, false);
	}

	private void setPreferredFacility() {

		// A missing or empty preference leaves the department flags untouched.
		String selectedFacility = PreferenceStore.getInstance(mContext, "authcodePref").getString("PreferredFacility", "");
		if(!StringUtils2.isEmpty(selectedFacility))
			RxLorleRelUtil.getInstance(mContext).updateIsPreferredFacility(mContext, selectedFacility, 1);

	}

	public void addIsPreferredFacilityToDepartment(SupportSQLiteDatabase dbHandlerNew){
		try {
			dbHandlerNew.execSQL(RxDatabaseConstants.ADD_COLUMN_IS_PREFERRED_FACILITY);
		} catch(Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Attach facility db.
	 */
	public void attachFacilityDB() {

		try {
			// After attaching as "fac", the isPreferredFacility column is added if missing. The
			// choice stored in preferences is then re-applied, so it survives copyFacilityDB
			// replacing the file.
			String query = "ATTACH DATABASE '/data/data/" + mContext.getApplicationContext().getPackageName() + "/databases/" + FACILITY_DB_NAME + "' AS fac KEY '';";
			database.execSQL(query);
			addIsPreferredFacilityToDepartment(database);
			setPreferredFacility();

		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Begin transaction.
	 */
	public void beginTransaction() {
		database.execSQL("BEGIN TRANSACTION");
	}

	/**
	 * Clear download failed images table.
	 */
	public void clearDownloadFailedImagesTable() {
		try {
			if (database != null) {
				String dropTable = RxDatabaseConstants.DROP_TABLE_RX_REFILL_IMAGE_FAILURE_TABLE;
				database.execSQL(dropTable);
				String createTable = RxDatabaseConstants.CREATE_TABLE_ACCESS_TOKEN_IMAGE_FAILURE_ENTRIES;
				database.execSQL(createTable);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

    /**
     * Clear Entitlement table
     */
    public void clearEntitlementsTable() {
        try {
            if (database != null) {
                String dropTable = RxDatabaseConstants.DROP_TABLE_ENTITLEMENTS;
                database.execSQL(dropTable);
                String createTable = RxDatabaseConstants.CREATE_TABLE_ENTITLEMENTS;
                database.execSQL(createTable);
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

	/**
	 * Clear rxfdb image table.
	 */
	public void clearRXFDBImageTable() {
		try {
			if (database != null) {
				String dropTable = RxDatabaseConstants.DROP_TABLE_RX_REFILL_FDB_TABLE;
				database.execSQL(dropTable);
				String createTable = RxDatabaseConstants.CREATE_TABLE_RX_FDB_IMAGE;
				database.execSQL(createTable);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Commit.
	 */
	public void commit() {
		database.execSQL("COMMIT");
	}

	/**
	 * Copy local db.
	 */
	public void copyLocalDB() {
		try {
			copyFacilityDB();
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Delete.
	 * 
	 * @param tableName
	 *            the table name
	 * @param whereClause
	 *            the where clause
	 * @param args
	 *            the args
	 */
	synchronized public void delete(String tableName, String whereClause, String[] args) {
		try {
			if (database != null) {
				database.delete(tableName, whereClause, args);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Detach facility db.
	 */
	public void detachFacilityDB() {
		try {

			if (database != null) {
				String query = "DETACH DATABASE fac;";
				database.execSQL(query);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Execute query.
	 * 
	 * @param query
	 *            the query
	 * @return the cursor
	 */
	public Cursor executeQuery(String query) {
		Cursor c = null;
		try {
			if (database != null) {
				c = database.query(query, null);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
		return c;
	}

	/**
	 * Execute query.
	 * 
	 * @param query
	 *            the query
	 * @param values
	 *            the values
	 * @return the cursor
	 */
	public Cursor executeRawQuery(String query, String[] values) {
		Cursor c = null;
		try {
			if (database != null) {
				c = database.query(query, values);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
		return c;
	}

	/**
	 * Insert.
	 * 
	 * @param table
	 *            the table
	 * @param contentValues 
	 *            the content values
	 * @param nullColumnHack
	 *            the null column hack
	 */
	synchronized public void insert(String table, ContentValues contentValues, String nullColumnHack) {
		try {
			if (database != null) {
				database.insert(table, 0, contentValues);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Insert.
	 * 
	 * @param tabName
	 *            the table name
	 * @param object
	 *            the object
	 * @param nullColumnHack
	 *            the null column hack
	 * @param tableName
	 *            the column name
	 */
	synchronized public void insert(String tabName, Object object, String nullColumnHack, String tableName) {
		try {
			ContentValues contentValues = RxLorleRelUtil.getContentValues(tabName, object, tableName);
			if (database != null) {
				database.insert(tabName, 0, contentValues);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Reset preferred pharmacy value.
	 */
	public void resetPreferredPharmacyValue() {
		// The stored preference is removed only when the database is open, together with clearing
		// the flags.
		try {

			if (database != null) {
				removePreferredFacility();
				String query = RxDatabaseConstants.RESET_PREFERRED_PHARMACY;
				database.execSQL(query);
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * Rollback.
	 */
	public void rollback() {
		database.execSQL("ROLLBACK");
	}

	/**
	 * Update.
	 * 
	 * @param tabName
	 *            the table name
	 * @param object
	 *            the object
	 * @param whereClause
	 *            the where clause
	 * @param args
	 *            the args
	 * @return the int
	 */
	synchronized public int update(String tabName, Object object, String whereClause, String[] args) {
		ContentValues contentValues = RxLorleRelUtil.getContentValues(tabName, object);
		int index = database.update(tabName, 0, contentValues, whereClause, args);
		return index;
	}

	/**
	 * Update is preferred facility.
	 * 
	 * @param context
	 *            the context
	 * @param pharmcyID
	 *            the pharmcy id
	 * @param isPreferredFac
	 *            the is preferred fac
	 */
	public void updateIsPreferredFacility(Context context, String pharmcyID, int isPreferredFac) {
		// set is preferred facility db row against the given id
		String sql;
		if (isPreferredFac == 1) {
			// First reset all the preferred facilities fields to 0 before update
			AppLogger.debug("reset the is Preferred Facility");
			ContentValues contentValues = new ContentValues();
			contentValues.put(RxDatabaseConstants.IS_PREFERRED_FACILITY, 0);
			try {
				if (database != null) {
					sql = "isPreferredFacility = 1";
					database.update(RxDatabaseConstants.DEPARTMENT_TABLE, 0, contentValues, sql, new String[] {});
				}
			} catch (Exception e) {
				AppLogger.error(e.getMessage());
			}
		}

		ContentValues contentVal = new ContentValues();
		contentVal.put(RxDatabaseConstants.IS_PREFERRED_FACILITY, isPreferredFac);
		try {

			if (database != null) {
				sql = "_id = ?";
				database.update(RxDatabaseConstants.DEPARTMENT_TABLE, 0, contentVal, sql, new String[] { pharmcyID });
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());

		}

		if (isPreferredFac == 1)
		{

			savePreferredFacility(pharmcyID);

		}
		else
		{
			removePreferredFacility();
		}

	}
}
