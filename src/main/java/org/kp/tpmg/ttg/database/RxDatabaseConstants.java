/*
 * Holds the SQL text and the table and column names for the app's prescription database and for
 * the facility and department tables it queries. The handler in this package empties a table by
 * running a DROP and a CREATE statement in that order. Its executeRawQuery binds values to each ?
 * placeholder in order. The three facility queries share one select list, so DEP_Id and
 * FAC_OFFICIAL_NAME name the aliases depId and fname rather than stored columns.
 */
package org.kp.tpmg.ttg.database;

public class RxDatabaseConstants {
    /**
     * IF NOT EXISTS makes repeated runs harmless; _ID is the integer key, while Id is a separate
     * text column that the permission queries below filter on.
     */
    public static final String CREATE_TABLE_ENTITLEMENTS = "CREATE TABLE IF NOT EXISTS ENTITLEMENTS (_ID integer primary key, Decision text, Status text, Id text, shortId text, userId text);";

    /**
     * USER_ID is the primary key, so the table keeps one row per user; SYNC_STATUS starts at 0
     * when an insert leaves it out.
     */
    public static final String CREATE_TABLE_PRESCRIPTION_QUERY = "CREATE TABLE IF NOT EXISTS PRESCRIPTION (USER_ID VARCHAR(300) primary key, USER_PRESCRIPTION VARCHAR(2000), SYNC_STATUS INTEGER DEFAULT 0 );";
    public static final String DEPARTMENT_TABLE = "department";
    public static final String DEP_CITY = "city";
    /**
     * Shares the text "name" with DEP_NAME; here it names the phoneNumber column returned by
     * GET_FAC_CONTACTS_LIST.
     */
    public static final String DEP_CONTACT_NAME = "name";
    public static final String DEP_CONTACT_NUMBER = "number";
    public static final String DEP_Id = "depId";
    public static final String DEP_NAME = "name";
    public static final String DEP_PHARMACY_ID = "pharmacyId";
    public static final String DEP_STATE = "state";
    public static final String DEP_STREET = "street";
    public static final String DEP_ZIP = "zip";
    public static final String DROP_TABLE_ENTITLEMENTS = "DROP TABLE IF EXISTS ENTITLEMENTS";

    public static final String DROP_TABLE_PRESCRIPTION_QUERY = "DROP TABLE IF EXISTS PRESCRIPTION;";
    public static final String FAC_LAT = "latitude";
    public static final String FAC_LONG = "longitude";
    public static final String FAC_OFFICIAL_NAME = "fname";
    public static final String FORMATTED_HOURS = "formattedHours";
    public static final String GET_ENTITLEMENTS_FOR_USER = "SELECT * from ENTITLEMENTS where userId = ?";
    /**
     * Takes two parameters in order, region then pharmacyId. The join condition sits in the WHERE
     * clause, so each department is paired with its facility, and only departments with categoryId
     * 3 are kept.
     */
    public static final String GET_FACILITY_INFO = "SELECT fac.name as fname,dep._id as depId,dep.name,dep.street,dep.city,dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,dep.temporarilyClosed,fac.latitude,fac.longitude,dep.formattedHours,dep.isPreferredFacility FROM facility fac INNER JOIN department dep where fac.region = ? and dep.pharmacyId = ? and fac._id = dep.facilityId and dep.categoryId = 3";
    /**
     * Takes one parameter, region, and applies no refillableOnline, temporarilyClosed or
     * pharmacyId filter; rows are sorted by city, state and facility name.
     */
    public static final String GET_FACILITY_LIST_SEARCH = "SELECT fac.name as fname,dep._id as depId,dep.name,dep.street,dep.city,dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,dep.temporarilyClosed,fac.latitude,fac.longitude,dep.formattedHours,dep.isPreferredFacility FROM facility fac INNER JOIN department dep where fac.region = ? and fac._id = dep.facilityId and dep.categoryId = 3 ORDER BY dep.city,dep.state,fac.name";
    /**
     * Adds three filters to the search list: refillableOnline must equal the text '1',
     * temporarilyClosed must equal the text '0', and pharmacyId must be present.
     */
    public static final String GET_FACILITY_LIST_SELECT = "SELECT fac.name as fname,dep._id as depId,dep.name,dep.street,dep.city,dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,dep.temporarilyClosed,fac.latitude,fac.longitude,dep.formattedHours,dep.isPreferredFacility FROM facility fac INNER JOIN department dep where fac.region = ? and fac._id = dep.facilityId and dep.categoryId = 3 and dep.refillableOnline = '1' and dep.temporarilyClosed = '0' and dep.pharmacyId IS NOT NULL ORDER BY dep.city,dep.state,fac.name";
    /**
     * Joins phone numbers to departments through the phoneNumberToDepartment link table; the
     * single parameter is the department _id.
     */
    public static final String GET_FAC_CONTACTS_LIST = "SELECT name,number from phoneNumber as p, phoneNumberToDepartment as pd where p._id = pd.phoneNumberId AND pd.departmentId = ?";
    public static final String GET_LOCATION_DEPARTMENT_LIST = "Select count(*) as count from department d";
    /**
     * Same text as GET_ENTITLEMENTS_FOR_USER; a cursor with any row shows that entitlements are
     * stored for that user.
     */
    public static final String IS_ENTITLEMENTS_DOWN_LOADED_FOR_MEMBER = "SELECT * from ENTITLEMENTS where userId = ?";
    public static final String IS_PREFERRED_FACILITY = "isPreferredFacility";
    /**
     * Both permission checks match a fixed Id plus the bound userId, so rows come back only if
     * that user has an entitlement row with that Id; Decision and Status are not filtered here.
     */
    public static final String IS_USER_PERMITTED_FOR_PRESCRIPTIONS = "SELECT * from ENTITLEMENTS where Id = 213 AND userId = ?";
    public static final String IS_USER_PERMITTED_TO_REFILL = "SELECT * from ENTITLEMENTS where Id = 214 AND userId = ?";
    public static final String COLUMN_DECISION = "Decision";
    public static final String COLUMN_ID = "Id";
    public static final String COLUMN_USERID = "userId";
    public static final String COLUMN_SHORT_ID = "shortId";
    public static final String COLUMN_STATUS = "Status";
    public static final String COLUMN_PRESCRIPTION_SYNC_STATUS = "SYNC_STATUS";
    public static final String COLUMN_PRESCRIPTION_USER_ID = "USER_ID";
    public static final String COLUMN_PRESCRIPTION_USER_PRESCRIPTION = "USER_PRESCRIPTION";
    public static final String TABLE_PRESCRIPTION = "PRESCRIPTION";
    public static final String ENTITLEMENTS_TABLE = "ENTITLEMENTS";
    public static final String PRESCRIPTION_DB = "prescription.db";


    /**
     * Selects every department flagged isPreferredFacility = 1 in the given region. Its column
     * list leaves out latitude, longitude and formattedHours, and its column order differs from
     * the facility queries.
     */
    public static final String PREFERRED_FACILITY ="SELECT fac.name as fname,dep.name,dep.street,dep.city,dep.state,dep.zip,dep.isPreferredFacility,dep._id as depId,dep.refillableOnline,dep.temporarilyClosed,dep.pharmacyId FROM facility fac INNER JOIN department dep where fac.region = ? and fac._id = dep.facilityId and dep.categoryId = 3 AND dep.isPreferredFacility = 1";

    /**
     * No column type is given and new rows default to 0; running it when the column already exists
     * raises an error, which addIsPreferredFacilityToDepartment catches and logs.
     */
    public static final String ADD_COLUMN_IS_PREFERRED_FACILITY = "ALTER TABLE department ADD COLUMN isPreferredFacility DEFAULT 0";
    /**
     * Clears the flag on every flagged department; resetPreferredPharmacyValue runs it after
     * removing the stored PreferredFacility preference.
     */
    public static final String RESET_PREFERRED_PHARMACY = "Update department set isPreferredFacility = 0 where isPreferredFacility = 1";
    public static final String PILL_ID = "PILLID";

    /*
     * Create Table to store Images for FDB
     */
    public static final String CREATE_TABLE_RX_FDB_IMAGE = "CREATE TABLE IF NOT EXISTS RXFDBIMAGE (_id integer primary key, NDCCODE VARCHAR(100), imageData BLOB);";

    /*
     * Create Table to record image downloads
     * which failed
     */
    public static final String CREATE_TABLE_ACCESS_TOKEN_IMAGE_FAILURE_ENTRIES = "CREATE TABLE IF NOT EXISTS IMAGE_FAILURE_ENTRIES(_id integer primary key, NDCCODE VARCHAR(300));";

    /*
     * Query to get entries from failed image download list
     */
    public static final String GET_FAILED_IMAGE_ENTRIES= "SELECT * FROM IMAGE_FAILURE_ENTRIES;";

    /*
     * Query to get entry of NDC code from failed images table
     */
    public static final String GET_ENTRY_FROM_RETRY_TABLE_BY_PILLID_IMAGEID = "SELECT * FROM IMAGE_FAILURE_ENTRIES WHERE NDCCODE=?";

    /*
     * Query to get the fdb image blob
     */
    public static final String GET_IMAGE_DATA_BY_NDC_CODE ="SELECT * FROM RXFDBIMAGE WHERE NDCCODE = ?";

    /*
     * Table name for fdb image
     */
    public static final String TABLE_RX_FDB_IMAGE = "RXFDBIMAGE";

    /*
     * Table name for failed fdb image entries
     */
    public static final String IMAGE_FAILURE_ENTRIES_TABLE = "IMAGE_FAILURE_ENTRIES";

    /*
     * DROP Table for fdb image data
     */
    public static final String DROP_TABLE_RX_REFILL_FDB_TABLE = "DROP TABLE IF EXISTS RXFDBIMAGE";

    /*
     * DROP Table for failed fdb image entries list
     */
    public static final String DROP_TABLE_RX_REFILL_IMAGE_FAILURE_TABLE = "DROP TABLE IF EXISTS IMAGE_FAILURE_ENTRIES";

    /*
     * NDCCODE Column name for fdb image table
     */
    public static final String FDB_NDC_CODE = "NDCCODE";

    /*
     * Image data Column for fdb image table
     */
    public static final String FDB_IMAGE_DATA = "imageData";

    public static final String TEMPORARILY_CLOSED = "temporarilyClosed";

    public static final String REFILLABLE_ONLINE = "refillableOnline";
}
