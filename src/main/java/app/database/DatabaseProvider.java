/*
 * Opens the app's SQLCipher-encrypted database and keeps the writable handle in a static field.
 * openDatabase builds a passphrase-keyed factory that applies CipherMigrationHook. It then gives
 * the helper a callback that creates the full schema on a new file, migrates an older schema
 * forward, handles a downgrade by only stamping the version, and turns on foreign keys on every
 * open. All of this runs inside the single getWritableDatabase call: first the hook, then any
 * create, upgrade or downgrade, then onOpen. appContext must be resolvable when the class first
 * loads, because openDatabase relies on it for the path, the passphrase and the helper
 * configuration.
 */
package app.database;

import android.content.Context;
import android.os.Handler;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.dialogs.FontUtils;

public final class DatabaseProvider {

    /**
     * Resolved once, when the class is first initialized, from RunTimeData. If that returns null
     * at that moment, the field stays null for the life of the process and every openDatabase call
     * fails at its first use of it.
     */
    public static final Context appContext = RunTimeData.getInstance().getmContext();

    /**
     * Shared handle that each successful openDatabase replaces. It is null until the first open
     * succeeds, and it keeps its prior value when an open throws.
     */
    public static SupportSQLiteDatabase database;

    /**
     * Constructing an instance does nothing but call openDatabase, which reassigns the static
     * database field. The instance itself holds no state.
     */
    public DatabaseProvider() {
        openDatabase();
    }

    /**
     * Builds the helper and opens it for writing. Every step from the path lookup to
     * getWritableDatabase sits inside one try, so any failure leaves database unchanged and does
     * not propagate to the caller.
     */
    public static void openDatabase() {
        try {
            // Resolves the name inside the app's private databases directory. The absolute form of
            // this path is later passed as the helper's name, so that exact file is opened.
            File databasePath = appContext.getDatabasePath("mykpmeds.db");
            String dbPassPhrase = FontUtils.getDatabasePassphrase(appContext);
            // SQLCipher's getBytes turns the passphrase characters into the key bytes
            // SupportFactory takes. A null passphrase would already fail at toCharArray, inside
            // the try.
            byte[] dbPassphraseByteArrray = SQLiteDatabase.getBytes(dbPassPhrase.toCharArray());
            // Attaching the hook here makes its postKey, and with it cipher_migrate, run on each
            // open right after the key is applied. That happens before the helper reads the stored
            // version and picks onCreate, onUpgrade or onDowngrade.
            SupportFactory factory = new SupportFactory(dbPassphraseByteArrray, new CipherMigrationHook());
            // The argument is the schema version. The helper compares it with the version stored
            // in the file and calls onCreate when the stored one is 0, onUpgrade when it is lower
            // and onDowngrade when it is higher, then records this value.
            SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(70000052) {
                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    super.onOpen(db);
                    if (!db.isReadOnly()) {
                        db.execSQL("PRAGMA foreign_keys=ON;");
                    }
                }

                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    // On a new file these DROPs do nothing. They matter when onUpgrade falls back
                    // to onCreate for an old file: they remove the old tables, so the CREATE IF
                    // NOT EXISTS statements below build the current columns instead of silently
                    // keeping an older table.
                    db.execSQL("DROP TABLE IF EXISTS PILL;");
                    db.execSQL("DROP TABLE IF EXISTS PILLPREFERENCE;");
                    db.execSQL("DROP TABLE IF EXISTS USERPREFERENCE;");
                    db.execSQL("DROP TABLE IF EXISTS USER ;");

                    db.execSQL("DROP TABLE IF EXISTS PILL_SCHEDULE ;");
                    // SQLite compares table names case-insensitively, so this DROP removes the
                    // PENDINGIMAGESYNCREQUESTS table that is created further down.
                    db.execSQL("DROP TABLE IF EXISTS PendingImageSyncRequests;");
                    db.execSQL("DROP TABLE IF EXISTS PILL_HISTORY ;");
                    db.execSQL("DROP TABLE IF EXISTS LOG_ENTRY ;");


                    db.execSQL("DROP TABLE IF EXISTS USERREMINDERS;");
                    db.execSQL("DROP TABLE IF EXISTS PASTREMINDERS;");
                    db.execSQL("DROP TABLE IF EXISTS IMAGE_FAILURE_ENTRIES");
                    db.execSQL("DROP TABLE IF EXISTS HISTORY_PREFERENCE");

                    // PILLID is declared unique here. That is what lets PILLPREFERENCE,
                    // PILL_SCHEDULE, PASTREMINDERS and IMAGE_FAILURE_ENTRIES name it as their
                    // foreign-key parent column. Inserting a second row with the same PILLID fails
                    // with a constraint error.
                    db.execSQL("CREATE TABLE IF NOT EXISTS PILL (_id integer primary key, PILLID VARCHAR(300) unique, USERID VARCHAR(300), PILLNAME VARCHAR(300), CREATED VARCHAR(300), DAYPERIOD VARCHAR(300), DOSE VARCHAR(300), NUMPILLS VARCHAR(300), INSTRUCTION VARCHAR(300), HASUNDO VARCHAR(300), LAST_TAKEN VARCHAR(300), EFFLASTTAKEN VARCHAR(300), NEXT VARCHAR(300), OVERDUE VARCHAR(300), START VARCHAR(300), END VARCHAR(300), NOTIFYAFTER VARCHAR(300), TAKEPILLAFTER VARCHAR(300), SKIPPILLAFTER VARCHAR(300), MAXPOSTPONETIME VARCHAR(300), SERVEREDITTIME VARCHAR(300), SERVEREDITGUID VARCHAR(300), INSTRUCTIONS VARCHAR(300), INTERVAL VARCHAR(300), NOTIFYAFTER_TZSECS VARCHAR(300),LAST_TAKEN_TZSECS VARCHAR(300), EFFLASTTAKEN_TZSECS VARCHAR(300), SCHEDULE_GUID VARCHAR(200));");


                    // Deleting a PILL row removes its PILLPREFERENCE rows through ON DELETE
                    // CASCADE only on connections where onOpen has switched foreign_keys on.
                    db.execSQL("CREATE TABLE IF NOT EXISTS PILLPREFERENCE (_id integer primary key, PILLID VARCHAR(300) REFERENCES PILL(PILLID) ON DELETE CASCADE, ARCHIVED VARCHAR(300), CUSTOMDESCRIPTION VARCHAR(300), CUSTOMDOSAGEID VARCHAR(300), DOCTORCOUNT VARCHAR(300), IMAGEGUID VARCHAR(300), INVISIBLE VARCHAR(300), LOGMISSEDDOSES VARCHAR(300), MISSEDDOSESLASTCHECKED VARCHAR(300), NOPUSH VARCHAR(300), NOTES VARCHAR(300), PERSONID VARCHAR(300), PHARMACYCOUNT VARCHAR(300), PRESCRIPTIONNUM VARCHAR(300), REFILLALERTDOSES VARCHAR(300), REFILLSREMAINING VARCHAR(300), REMAININGQUANTITY VARCHAR(300), SECONDARYREMINDERS VARCHAR(300), WEEKDAYS VARCHAR(300), lastManagedIdNotified VARCHAR(300), lastManagedIdNeedingNotify VARCHAR(300), dosageType VARCHAR(300), maxNumDailyDoses VARCHAR(300), databaseNDC VARCHAR(300), managedDropped VARCHAR(300), managedMedicationId VARCHAR(300) , managedDescription VARCHAR(300), databaseMedFormType VARCHAR(300), DELETED VARCHAR(300),limitType VARCHAR(300), scheduledFrequency VARCHAR(300), MISSEDDOSESLASTCHECKED_TZSECS VARCHAR(300), SCHEDULEDATECHANGED_TZSECS VARCHAR(300), defaultImageChoice VARCHAR(300), defaultServiceImageID VARCHAR(300) , needFDBUpdate VARCHAR(25) , scheduleChoice VARCHAR(20) , fdbCode VARCHAR(300) , providerName VARCHAR(300) , refillsTotal VARCHAR(300) , earliestFillDate VARCHAR(300) , lastRefillDate VARCHAR(300), notifyAfterUnixEpoch VARCHAR(300));");


                    db.execSQL("CREATE TABLE IF NOT EXISTS USERPREFERENCE (_id integer primary key, USERID VARCHAR(300), APPINSTALLED VARCHAR(300), BEDTIMESTART VARCHAR(300) , BEDTIMEEND VARCHAR(300), CREATED VARCHAR(300), ARCHIEVEDDRUGDISPLAYED VARCHAR(300), CUSTOMDRUGDOSAGENAMECOUNT VARCHAR(300), DOSEHISTORYDAYS VARCHAR(300), DRUGSORTORDER VARCHAR(300), DSTOFFSETSECS VARCHAR(300), EARLYDOSEWARNING VARCHAR(300), LASTDOSEPERIODSECS VARCHAR(300), PERSONNAMESCOUNT VARCHAR(300), POSTPONESDISPLAYED VARCHAR(300), PRIVACYMODE VARCHAR(300), QUICKVIEWOPTINED VARCHAR(300), REMINDERSOUNDFILENAME VARCHAR(300), SECONDARYREMINDERPERIODSECS VARCHAR(300), TZNAME VARCHAR(300), TZSECS VARCHAR(300), STARTEDLAZYSERVERUPDATES VARCHAR(300), SUBSCRIPTIONTYPE VARCHAR(300), LATEDOSEPERIODSECS VARCHAR(300), ANDROIDREMINDERSOUNDFILENAME VARCHAR(300), MUTEASNEEDEDALERTON VARCHAR(300), MUTEASNEEDEDALERTSTART VARCHAR(300), MUTEASNEEDEDALERTEND VARCHAR(300));");

                    // HASCHANGES defaults to 1, so a row inserted without that column starts
                    // flagged. MRN, AGE, the teen flags and PROFILEIMAGE have no default and start
                    // as NULL.
                    db.execSQL("CREATE TABLE IF NOT EXISTS USER (_id integer primary key, USERID VARCHAR(300) , USERTYPE VARCHAR(300), RELATIONDESC VARCHAR(300), RELID VARCHAR(300), ENABLED VARCHAR(300), NICKNAME VARCHAR(300), DISPLAYNAME VARCHAR(300), FIRSTNAME VARCHAR(300), LASTNAME VARCHAR(300), MIDDLENAME VARCHAR(300), LASTSYNCTOKEN VARCHAR(300), HASCHANGES BOOLEAN DEFAULT 1, MRN VARCHAR(300), GENDER VARCHAR(300),AGE VARCHAR(300), ISTEEN BOOLEAN, ISTEENTOGGLEENABLED BOOLEAN, PROFILEIMAGE BLOB);");

                    // Each PILLTIME row belongs to one PILL through PILLID, and a pill can have
                    // any number of them.
                    db.execSQL("CREATE TABLE IF NOT EXISTS PILL_SCHEDULE (_id integer primary key, PILLID VARCHAR(300) REFERENCES PILL(PILLID) ON DELETE CASCADE, PILLTIME VARCHAR(300));");


                    db.execSQL("CREATE TABLE IF NOT EXISTS PENDINGIMAGESYNCREQUESTS (_id integer primary key, PILLID VARCHAR(300), IMAGEGUID VARCHAR(300), NEEDSUPLOAD INTEGER, NEEDSDELETE INTEGER);");


                    db.execSQL("CREATE TABLE IF NOT EXISTS PILL_HISTORY (_id integer primary key, PILLID VARCHAR(300) ,PILLNAME VARCHAR(300),CUSTOMDESCRIPTION VARCHAR(300),tz_secs VARCHAR(100),tz_name VARCHAR(300),dosageType VARCHAR(300), managedDescription VARCHAR(300), OPID VARCHAR(300), DELETED VARCHAR(300), GUID VARCHAR(300), UPDATEUSERID VARCHAR(300), CREATIONDATE VARCHAR(300), OPERATION VARCHAR(300), EVENTDESCRIPTION VARCHAR(300), SCHEDULEDATE VARCHAR(300), EDITTIME VARCHAR(300), PERSONID VARCHAR(300), OPERATIONDATA VARCHAR(300), CREATEUSERID VARCHAR(300));");

                    //Log Tables.
                    db.execSQL("CREATE TABLE IF NOT EXISTS LOG_ENTRY (_id integer primary key, DATEADDED TEXT, ENTRY TEXT, GUID TEXT, LASTUPLOADATTEMPT TEXT, LASTUPLOADRESPONSE TEXT, ACTION INTEGER);");

                    db.execSQL("CREATE TABLE IF NOT EXISTS USERREMINDERS (_id integer primary key, USERID VARCHAR(300), REMINDERS VARCHAR(300));");
                    // PASTREMINDERS has the same shape and cascade rule as PILL_SCHEDULE, but it
                    // is a separate table.
                    db.execSQL("CREATE TABLE IF NOT EXISTS PASTREMINDERS (_id integer primary key, PILLID VARCHAR(300) REFERENCES PILL(PILLID) ON DELETE CASCADE, PILLTIME VARCHAR(300));");

                    //Image Tables
                    db.execSQL("CREATE TABLE IF NOT EXISTS FDBIMAGE (_id integer primary key, PILLID VARCHAR(300), isCurrent VARCHAR(300), imageID VARCHAR(300), startDate VARCHAR(300), endDate VARCHAR(300), imageDesc VARCHAR(300), imageData BLOB);");

                    // FDBIMAGE and CUSTOMIMAGE are absent from the DROP list above. When onCreate
                    // runs over an existing file, these two tables and their rows therefore stay
                    // as they were, even if their columns differ from these definitions.
                    db.execSQL("CREATE TABLE IF NOT EXISTS CUSTOMIMAGE (_id integer primary key, PILLID VARCHAR(300), imageID VARCHAR(300), imageDesc VARCHAR(300), imageData BLOB);");


                    db.execSQL("CREATE TABLE IF NOT EXISTS IMAGE_FAILURE_ENTRIES(_id integer primary key, PILLID VARCHAR(300) REFERENCES PILL(PILLID) ON DELETE CASCADE, IMAGEID VARCHAR(300), TYPE VARCHAR(300));");
                    // The statement is split across two string literals only because of its
                    // length. It builds the same HISTORY_PREFERENCE columns that the upgrade path
                    // produces.
                    db.execSQL("CREATE TABLE IF NOT EXISTS HISTORY_PREFERENCE (_id integer primary key, GUID VARCHAR(300), startDate varchar(100), endDate varchar(100), scheduleDate varchar(100), scheduleFrequency varchar(100), dayPeriod varchar(100), weekdays varchar(100), scheduleChoice varchar(100), customDescription VARCHAR(300), managedDescription VARCHAR(300), dosageType varchar(100), isPostponedEventActive BOOLEAN, finalPostponedDateTime varchar(100), actionDate varchar(100), recordDate varchar(100), scheduleGuid varchar(200), " +
                            "scheduleDateUnixEpoch varchar(300), actionDateUnixEpoch varchar(300), recordDateUnixEpoch varchar(300))");


                }

                @Override
                public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    // The helper runs onUpgrade inside the open's transaction and stamps the new
                    // version only if it returns normally. An exception in any migration statement
                    // therefore rolls back every group already applied, and the stored version
                    // stays at its old value.
                    int intOldVersion = oldVersion;
                    // Eight-digit version codes are reduced to their first five digits
                    if (String.valueOf(oldVersion).length() == 8) {
                        // Integer division drops the last three digits. For example, a stored
                        // 50700123 becomes 50700 and enters at case 50700. Values with seven
                        // digits or fewer reach the switch unchanged.
                        intOldVersion = oldVersion / 1000;
                    }
                    // Stays true on every path except the onCreate fallback. It decides whether
                    // the delayed RestartTask is posted after the switch.
                    boolean reDoLogic = true;
                    // Each case falls through to apply every later migration
                    switch (intOldVersion) {
                        // Labels are grouped by the schema that each old version had. Execution
                        // starts at the matching label and runs every later group down to the
                        // break after the 50700 group. For example, an old 50400 runs only the
                        // 50400 and 50700 groups, while an old 40300 runs all six groups.
                        case 40300:
                        case 40301:
                            // Rebuild pattern: rename the old table aside, create USER with the
                            // full current column set, copy across the columns the old table had,
                            // then drop the renamed copy. _id is not copied, so rows receive fresh
                            // _id values, and columns left out of the INSERT take NULL or their
                            // declared default.
                            db.execSQL("ALTER TABLE USER RENAME TO TMP_USER;");
                            db.execSQL("DROP TABLE IF EXISTS USER ;");
                            db.execSQL("CREATE TABLE IF NOT EXISTS USER (_id integer primary key, USERID VARCHAR(300) , USERTYPE VARCHAR(300), RELATIONDESC VARCHAR(300), RELID VARCHAR(300), ENABLED VARCHAR(300), NICKNAME VARCHAR(300), DISPLAYNAME VARCHAR(300), FIRSTNAME VARCHAR(300), LASTNAME VARCHAR(300), MIDDLENAME VARCHAR(300), LASTSYNCTOKEN VARCHAR(300), HASCHANGES BOOLEAN DEFAULT 1, MRN VARCHAR(300), GENDER VARCHAR(300),AGE VARCHAR(300), ISTEEN BOOLEAN, ISTEENTOGGLEENABLED BOOLEAN, PROFILEIMAGE BLOB);");
                            if (intOldVersion != 40300 && intOldVersion != 40301) {
                                db.execSQL("INSERT INTO USER (USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES)  SELECT USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES FROM TMP_USER;");
                            } else {
                                db.execSQL("INSERT INTO USER (USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER)  SELECT USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER FROM TMP_USER;");
                            }
                            db.execSQL("DROP TABLE TMP_USER;");
                        case 40400:
                        case 40500:
                        case 40501:
                        case 40600:
                        case 40600016:
                            // PILLPREFERENCE is rebuilt with the full current column set. The copy
                            // carries columns only up to needFDBUpdate, so scheduleChoice through
                            // notifyAfterUnixEpoch start as NULL in every migrated row.
                            db.execSQL("ALTER TABLE PILLPREFERENCE RENAME TO TMP_PILLPREFERENCE;");
                            db.execSQL("DROP TABLE IF EXISTS PILLPREFERENCE;");
                            db.execSQL("CREATE TABLE IF NOT EXISTS PILLPREFERENCE (_id integer primary key, PILLID VARCHAR(300) REFERENCES PILL(PILLID) ON DELETE CASCADE, ARCHIVED VARCHAR(300), CUSTOMDESCRIPTION VARCHAR(300), CUSTOMDOSAGEID VARCHAR(300), DOCTORCOUNT VARCHAR(300), IMAGEGUID VARCHAR(300), INVISIBLE VARCHAR(300), LOGMISSEDDOSES VARCHAR(300), MISSEDDOSESLASTCHECKED VARCHAR(300), NOPUSH VARCHAR(300), NOTES VARCHAR(300), PERSONID VARCHAR(300), PHARMACYCOUNT VARCHAR(300), PRESCRIPTIONNUM VARCHAR(300), REFILLALERTDOSES VARCHAR(300), REFILLSREMAINING VARCHAR(300), REMAININGQUANTITY VARCHAR(300), SECONDARYREMINDERS VARCHAR(300), WEEKDAYS VARCHAR(300), lastManagedIdNotified VARCHAR(300), lastManagedIdNeedingNotify VARCHAR(300), dosageType VARCHAR(300), maxNumDailyDoses VARCHAR(300), databaseNDC VARCHAR(300), managedDropped VARCHAR(300), managedMedicationId VARCHAR(300) , managedDescription VARCHAR(300), databaseMedFormType VARCHAR(300), DELETED VARCHAR(300),limitType VARCHAR(300), scheduledFrequency VARCHAR(300), MISSEDDOSESLASTCHECKED_TZSECS VARCHAR(300), SCHEDULEDATECHANGED_TZSECS VARCHAR(300), defaultImageChoice VARCHAR(300), defaultServiceImageID VARCHAR(300) , needFDBUpdate VARCHAR(25) , scheduleChoice VARCHAR(20) , fdbCode VARCHAR(300) , providerName VARCHAR(300) , refillsTotal VARCHAR(300) , earliestFillDate VARCHAR(300) , lastRefillDate VARCHAR(300), notifyAfterUnixEpoch VARCHAR(300));");
                            db.execSQL("INSERT INTO PILLPREFERENCE (PILLID , ARCHIVED , CUSTOMDESCRIPTION , CUSTOMDOSAGEID , DOCTORCOUNT , IMAGEGUID , INVISIBLE , LOGMISSEDDOSES , MISSEDDOSESLASTCHECKED , NOPUSH , NOTES , PERSONID , PHARMACYCOUNT , PRESCRIPTIONNUM , REFILLALERTDOSES , REFILLSREMAINING , REMAININGQUANTITY , SECONDARYREMINDERS , WEEKDAYS , lastManagedIdNotified , lastManagedIdNeedingNotify , dosageType , maxNumDailyDoses , databaseNDC , managedDropped , managedMedicationId  , managedDescription , databaseMedFormType , DELETED ,limitType , scheduledFrequency , MISSEDDOSESLASTCHECKED_TZSECS , SCHEDULEDATECHANGED_TZSECS , defaultImageChoice , defaultServiceImageID  , needFDBUpdate)  SELECT PILLID , ARCHIVED , CUSTOMDESCRIPTION , CUSTOMDOSAGEID , DOCTORCOUNT , IMAGEGUID , INVISIBLE , LOGMISSEDDOSES , MISSEDDOSESLASTCHECKED , NOPUSH , NOTES , PERSONID , PHARMACYCOUNT , PRESCRIPTIONNUM , REFILLALERTDOSES , REFILLSREMAINING , REMAININGQUANTITY , SECONDARYREMINDERS , WEEKDAYS , lastManagedIdNotified , lastManagedIdNeedingNotify , dosageType , maxNumDailyDoses , databaseNDC , managedDropped , managedMedicationId  , managedDescription , databaseMedFormType , DELETED ,limitType , scheduledFrequency , MISSEDDOSESLASTCHECKED_TZSECS , SCHEDULEDATECHANGED_TZSECS , defaultImageChoice , defaultServiceImageID  , needFDBUpdate FROM TMP_PILLPREFERENCE;");
                            db.execSQL("DROP TABLE TMP_PILLPREFERENCE;");
                            // USER is rebuilt again, now also copying AGE. A version that enters
                            // at an earlier label rebuilds USER once for each group it passes
                            // through: up to four times starting from 40300.
                            db.execSQL("ALTER TABLE USER RENAME TO TMP_USER;");
                            db.execSQL("DROP TABLE IF EXISTS USER ;");
                            db.execSQL("CREATE TABLE IF NOT EXISTS USER (_id integer primary key, USERID VARCHAR(300) , USERTYPE VARCHAR(300), RELATIONDESC VARCHAR(300), RELID VARCHAR(300), ENABLED VARCHAR(300), NICKNAME VARCHAR(300), DISPLAYNAME VARCHAR(300), FIRSTNAME VARCHAR(300), LASTNAME VARCHAR(300), MIDDLENAME VARCHAR(300), LASTSYNCTOKEN VARCHAR(300), HASCHANGES BOOLEAN DEFAULT 1, MRN VARCHAR(300), GENDER VARCHAR(300),AGE VARCHAR(300), ISTEEN BOOLEAN, ISTEENTOGGLEENABLED BOOLEAN, PROFILEIMAGE BLOB);");
                            db.execSQL("INSERT INTO USER (USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER, AGE)  SELECT USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER, AGE FROM TMP_USER;");
                            db.execSQL("DROP TABLE TMP_USER;");
                        case 40700:
                        case 40701:
                        case 40702:
                        case 40800:
                        case 40900:
                        case 40901:
                            // This rebuild additionally carries ISTEEN over from the old table.
                            // Everything else follows the same rename, create, copy and drop order
                            // as the earlier USER rebuilds.
                            db.execSQL("ALTER TABLE USER RENAME TO TMP_USER;");
                            db.execSQL("DROP TABLE IF EXISTS USER ;");
                            db.execSQL("CREATE TABLE IF NOT EXISTS USER (_id integer primary key, USERID VARCHAR(300) , USERTYPE VARCHAR(300), RELATIONDESC VARCHAR(300), RELID VARCHAR(300), ENABLED VARCHAR(300), NICKNAME VARCHAR(300), DISPLAYNAME VARCHAR(300), FIRSTNAME VARCHAR(300), LASTNAME VARCHAR(300), MIDDLENAME VARCHAR(300), LASTSYNCTOKEN VARCHAR(300), HASCHANGES BOOLEAN DEFAULT 1, MRN VARCHAR(300), GENDER VARCHAR(300),AGE VARCHAR(300), ISTEEN BOOLEAN, ISTEENTOGGLEENABLED BOOLEAN, PROFILEIMAGE BLOB);");
                            db.execSQL("INSERT INTO USER (USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER, AGE, ISTEEN)  SELECT USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER, AGE, ISTEEN FROM TMP_USER;");
                            db.execSQL("DROP TABLE TMP_USER;");
                        case 50000:
                        case 50100:
                        case 50200:
                        case 50300:
                            // HISTORY_PREFERENCE is dropped and recreated without any copy. Its
                            // rows are therefore discarded for every old version that passes
                            // through this group, which means 50300 and below.
                            db.execSQL("DROP TABLE IF EXISTS HISTORY_PREFERENCE");
                            db.execSQL("CREATE TABLE IF NOT EXISTS HISTORY_PREFERENCE (_id integer primary key, GUID VARCHAR(300), startDate varchar(100), endDate varchar(100), scheduleDate varchar(100), scheduleFrequency varchar(100), dayPeriod varchar(100), weekdays varchar(100), scheduleChoice varchar(100), customDescription VARCHAR(300), managedDescription VARCHAR(300), dosageType varchar(100), isPostponedEventActive BOOLEAN, finalPostponedDateTime varchar(100), actionDate varchar(100), recordDate varchar(100), scheduleGuid varchar(200), scheduleDateUnixEpoch varchar(300), actionDateUnixEpoch varchar(300), recordDateUnixEpoch varchar(300))");
                            // PILL uses the create, copy, drop, rename order instead of renaming
                            // first, but ends in the same state. The new table has SCHEDULE_GUID,
                            // which the copy below leaves NULL.
                            db.execSQL("CREATE TABLE IF NOT EXISTS PILL_NEW (_id integer primary key, PILLID VARCHAR(300) unique, USERID VARCHAR(300), PILLNAME VARCHAR(300), CREATED VARCHAR(300), DAYPERIOD VARCHAR(300), DOSE VARCHAR(300), NUMPILLS VARCHAR(300), INSTRUCTION VARCHAR(300), HASUNDO VARCHAR(300), LAST_TAKEN VARCHAR(300), EFFLASTTAKEN VARCHAR(300), NEXT VARCHAR(300), OVERDUE VARCHAR(300), START VARCHAR(300), END VARCHAR(300), NOTIFYAFTER VARCHAR(300), TAKEPILLAFTER VARCHAR(300), SKIPPILLAFTER VARCHAR(300), MAXPOSTPONETIME VARCHAR(300), SERVEREDITTIME VARCHAR(300), SERVEREDITGUID VARCHAR(300), INSTRUCTIONS VARCHAR(300), INTERVAL VARCHAR(300), NOTIFYAFTER_TZSECS VARCHAR(300),LAST_TAKEN_TZSECS VARCHAR(300), EFFLASTTAKEN_TZSECS VARCHAR(300), SCHEDULE_GUID VARCHAR(200));");
                            db.execSQL("INSERT INTO PILL_NEW (PILLID, USERID, PILLNAME, CREATED, DAYPERIOD, DOSE, NUMPILLS, INSTRUCTION, HASUNDO, LAST_TAKEN, EFFLASTTAKEN, NEXT, OVERDUE, START, END, NOTIFYAFTER, TAKEPILLAFTER, SKIPPILLAFTER, MAXPOSTPONETIME, SERVEREDITTIME, SERVEREDITGUID, INSTRUCTIONS, INTERVAL, NOTIFYAFTER_TZSECS, LAST_TAKEN_TZSECS, EFFLASTTAKEN_TZSECS) SELECT PILLID, USERID, PILLNAME, CREATED, DAYPERIOD, DOSE, NUMPILLS, INSTRUCTION, HASUNDO, LAST_TAKEN, EFFLASTTAKEN, NEXT, OVERDUE, START, END, NOTIFYAFTER, TAKEPILLAFTER, SKIPPILLAFTER, MAXPOSTPONETIME, SERVEREDITTIME, SERVEREDITGUID, INSTRUCTIONS, INTERVAL, NOTIFYAFTER_TZSECS, LAST_TAKEN_TZSECS, EFFLASTTAKEN_TZSECS FROM PILL;");
                            db.execSQL("DROP TABLE IF EXISTS PILL;");
                            db.execSQL("ALTER TABLE PILL_NEW RENAME TO PILL;");
                        case 50400:
                        case 50500:
                        case 50600:
                            // This PILLPREFERENCE shape ends at lastRefillDate and has no
                            // notifyAfterUnixEpoch column. The copy stops at scheduleChoice, so
                            // fdbCode through lastRefillDate start as NULL. The 50700 group, which
                            // is always reached by fall-through, rebuilds the table again with the
                            // missing column.
                            db.execSQL("CREATE TABLE IF NOT EXISTS PILL_PREFERENCES_NEW (_id integer primary key, PILLID VARCHAR(300) REFERENCES PILL(PILLID) ON DELETE CASCADE, ARCHIVED VARCHAR(300), CUSTOMDESCRIPTION VARCHAR(300), CUSTOMDOSAGEID VARCHAR(300), DOCTORCOUNT VARCHAR(300), IMAGEGUID VARCHAR(300), INVISIBLE VARCHAR(300), LOGMISSEDDOSES VARCHAR(300), MISSEDDOSESLASTCHECKED VARCHAR(300), NOPUSH VARCHAR(300), NOTES VARCHAR(300), PERSONID VARCHAR(300), PHARMACYCOUNT VARCHAR(300), PRESCRIPTIONNUM VARCHAR(300), REFILLALERTDOSES VARCHAR(300), REFILLSREMAINING VARCHAR(300), REMAININGQUANTITY VARCHAR(300), SECONDARYREMINDERS VARCHAR(300), WEEKDAYS VARCHAR(300), lastManagedIdNotified VARCHAR(300), lastManagedIdNeedingNotify VARCHAR(300), dosageType VARCHAR(300), maxNumDailyDoses VARCHAR(300), databaseNDC VARCHAR(300), managedDropped VARCHAR(300), managedMedicationId VARCHAR(300) , managedDescription VARCHAR(300), databaseMedFormType VARCHAR(300), DELETED VARCHAR(300),limitType VARCHAR(300), scheduledFrequency VARCHAR(300), MISSEDDOSESLASTCHECKED_TZSECS VARCHAR(300), SCHEDULEDATECHANGED_TZSECS VARCHAR(300), defaultImageChoice VARCHAR(300), defaultServiceImageID VARCHAR(300) , needFDBUpdate VARCHAR(25) , scheduleChoice VARCHAR(20) , fdbCode VARCHAR(300) , providerName VARCHAR(300) , refillsTotal VARCHAR(300) , earliestFillDate VARCHAR(300) , lastRefillDate VARCHAR(300));");
                            db.execSQL("INSERT INTO PILL_PREFERENCES_NEW (PILLID , ARCHIVED , CUSTOMDESCRIPTION , CUSTOMDOSAGEID , DOCTORCOUNT , IMAGEGUID , INVISIBLE , LOGMISSEDDOSES , MISSEDDOSESLASTCHECKED , NOPUSH , NOTES , PERSONID , PHARMACYCOUNT , PRESCRIPTIONNUM , REFILLALERTDOSES , REFILLSREMAINING , REMAININGQUANTITY , SECONDARYREMINDERS , WEEKDAYS , lastManagedIdNotified , lastManagedIdNeedingNotify , dosageType , maxNumDailyDoses , databaseNDC , managedDropped , managedMedicationId  , managedDescription , databaseMedFormType , DELETED ,limitType , scheduledFrequency , MISSEDDOSESLASTCHECKED_TZSECS , SCHEDULEDATECHANGED_TZSECS , defaultImageChoice , defaultServiceImageID  , needFDBUpdate , scheduleChoice)  SELECT PILLID , ARCHIVED , CUSTOMDESCRIPTION , CUSTOMDOSAGEID , DOCTORCOUNT , IMAGEGUID , INVISIBLE , LOGMISSEDDOSES , MISSEDDOSESLASTCHECKED , NOPUSH , NOTES , PERSONID , PHARMACYCOUNT , PRESCRIPTIONNUM , REFILLALERTDOSES , REFILLSREMAINING , REMAININGQUANTITY , SECONDARYREMINDERS , WEEKDAYS , lastManagedIdNotified , lastManagedIdNeedingNotify , dosageType , maxNumDailyDoses , databaseNDC , managedDropped , managedMedicationId  , managedDescription , databaseMedFormType , DELETED ,limitType , scheduledFrequency , MISSEDDOSESLASTCHECKED_TZSECS , SCHEDULEDATECHANGED_TZSECS , defaultImageChoice , defaultServiceImageID  , needFDBUpdate , scheduleChoice  FROM PILLPREFERENCE;");
                            db.execSQL("DROP TABLE IF EXISTS PILLPREFERENCE;");
                            db.execSQL("ALTER TABLE PILL_PREFERENCES_NEW RENAME TO PILLPREFERENCE;");
                            // USER is rebuilt a last time, now copying ISTEENTOGGLEENABLED as
                            // well. No USER rebuild copies MRN or PROFILEIMAGE, so both are NULL
                            // after any of them.
                            db.execSQL("ALTER TABLE USER RENAME TO TMP_USER;");
                            db.execSQL("DROP TABLE IF EXISTS USER ;");
                            db.execSQL("CREATE TABLE IF NOT EXISTS USER (_id integer primary key, USERID VARCHAR(300) , USERTYPE VARCHAR(300), RELATIONDESC VARCHAR(300), RELID VARCHAR(300), ENABLED VARCHAR(300), NICKNAME VARCHAR(300), DISPLAYNAME VARCHAR(300), FIRSTNAME VARCHAR(300), LASTNAME VARCHAR(300), MIDDLENAME VARCHAR(300), LASTSYNCTOKEN VARCHAR(300), HASCHANGES BOOLEAN DEFAULT 1, MRN VARCHAR(300), GENDER VARCHAR(300),AGE VARCHAR(300), ISTEEN BOOLEAN, ISTEENTOGGLEENABLED BOOLEAN, PROFILEIMAGE BLOB);");
                            db.execSQL("INSERT INTO USER ( USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER, AGE, ISTEEN, ISTEENTOGGLEENABLED) SELECT USERID, USERTYPE, RELATIONDESC, RELID, ENABLED, NICKNAME, DISPLAYNAME, FIRSTNAME, LASTNAME , MIDDLENAME , LASTSYNCTOKEN , HASCHANGES, GENDER, AGE, ISTEEN, ISTEENTOGGLEENABLED  FROM TMP_USER;");
                            db.execSQL("DROP TABLE TMP_USER;");
                        case 50700:
                        case 50800:
                        case 50900:
                        case 60000:
                            // Every version that matches any case label ends in this group. After
                            // it, USERPREFERENCE, PILLPREFERENCE and HISTORY_PREFERENCE have
                            // exactly the columns that onCreate builds.
                            db.execSQL("CREATE TABLE IF NOT EXISTS USERPREFERENCE_NEW (_id integer primary key, USERID VARCHAR(300), APPINSTALLED VARCHAR(300), BEDTIMESTART VARCHAR(300) , BEDTIMEEND VARCHAR(300), CREATED VARCHAR(300), ARCHIEVEDDRUGDISPLAYED VARCHAR(300), CUSTOMDRUGDOSAGENAMECOUNT VARCHAR(300), DOSEHISTORYDAYS VARCHAR(300), DRUGSORTORDER VARCHAR(300), DSTOFFSETSECS VARCHAR(300), EARLYDOSEWARNING VARCHAR(300), LASTDOSEPERIODSECS VARCHAR(300), PERSONNAMESCOUNT VARCHAR(300), POSTPONESDISPLAYED VARCHAR(300), PRIVACYMODE VARCHAR(300), QUICKVIEWOPTINED VARCHAR(300), REMINDERSOUNDFILENAME VARCHAR(300), SECONDARYREMINDERPERIODSECS VARCHAR(300), TZNAME VARCHAR(300), TZSECS VARCHAR(300), STARTEDLAZYSERVERUPDATES VARCHAR(300), SUBSCRIPTIONTYPE VARCHAR(300), LATEDOSEPERIODSECS VARCHAR(300), ANDROIDREMINDERSOUNDFILENAME VARCHAR(300), MUTEASNEEDEDALERTON VARCHAR(300), MUTEASNEEDEDALERTSTART VARCHAR(300), MUTEASNEEDEDALERTEND VARCHAR(300));");
                            // MUTEASNEEDEDALERTON, MUTEASNEEDEDALERTSTART and MUTEASNEEDEDALERTEND
                            // are not copied, so they start as NULL in every migrated row.
                            db.execSQL("INSERT INTO USERPREFERENCE_NEW (USERID, APPINSTALLED, BEDTIMESTART, BEDTIMEEND, CREATED, ARCHIEVEDDRUGDISPLAYED, CUSTOMDRUGDOSAGENAMECOUNT, DOSEHISTORYDAYS, DRUGSORTORDER, DSTOFFSETSECS, EARLYDOSEWARNING, LASTDOSEPERIODSECS, PERSONNAMESCOUNT, POSTPONESDISPLAYED, PRIVACYMODE, QUICKVIEWOPTINED, REMINDERSOUNDFILENAME, SECONDARYREMINDERPERIODSECS, TZNAME, TZSECS, STARTEDLAZYSERVERUPDATES, SUBSCRIPTIONTYPE, LATEDOSEPERIODSECS, ANDROIDREMINDERSOUNDFILENAME )SELECT USERID, APPINSTALLED, BEDTIMESTART, BEDTIMEEND, CREATED, ARCHIEVEDDRUGDISPLAYED, CUSTOMDRUGDOSAGENAMECOUNT, DOSEHISTORYDAYS, DRUGSORTORDER, DSTOFFSETSECS, EARLYDOSEWARNING, LASTDOSEPERIODSECS, PERSONNAMESCOUNT, POSTPONESDISPLAYED, PRIVACYMODE, QUICKVIEWOPTINED, REMINDERSOUNDFILENAME, SECONDARYREMINDERPERIODSECS, TZNAME, TZSECS, STARTEDLAZYSERVERUPDATES, SUBSCRIPTIONTYPE, LATEDOSEPERIODSECS, ANDROIDREMINDERSOUNDFILENAME  FROM USERPREFERENCE;");
                            db.execSQL("DROP TABLE IF EXISTS USERPREFERENCE;");
                            db.execSQL("ALTER TABLE USERPREFERENCE_NEW RENAME TO USERPREFERENCE;");
                            db.execSQL("CREATE TABLE IF NOT EXISTS PILLPREFERENCE_NEW (_id integer primary key, PILLID VARCHAR(300) REFERENCES PILL(PILLID) ON DELETE CASCADE, ARCHIVED VARCHAR(300), CUSTOMDESCRIPTION VARCHAR(300), CUSTOMDOSAGEID VARCHAR(300), DOCTORCOUNT VARCHAR(300), IMAGEGUID VARCHAR(300), INVISIBLE VARCHAR(300), LOGMISSEDDOSES VARCHAR(300), MISSEDDOSESLASTCHECKED VARCHAR(300), NOPUSH VARCHAR(300), NOTES VARCHAR(300), PERSONID VARCHAR(300), PHARMACYCOUNT VARCHAR(300), PRESCRIPTIONNUM VARCHAR(300), REFILLALERTDOSES VARCHAR(300), REFILLSREMAINING VARCHAR(300), REMAININGQUANTITY VARCHAR(300), SECONDARYREMINDERS VARCHAR(300), WEEKDAYS VARCHAR(300), lastManagedIdNotified VARCHAR(300), lastManagedIdNeedingNotify VARCHAR(300), dosageType VARCHAR(300), maxNumDailyDoses VARCHAR(300), databaseNDC VARCHAR(300), managedDropped VARCHAR(300), managedMedicationId VARCHAR(300) , managedDescription VARCHAR(300), databaseMedFormType VARCHAR(300), DELETED VARCHAR(300),limitType VARCHAR(300), scheduledFrequency VARCHAR(300), MISSEDDOSESLASTCHECKED_TZSECS VARCHAR(300), SCHEDULEDATECHANGED_TZSECS VARCHAR(300), defaultImageChoice VARCHAR(300), defaultServiceImageID VARCHAR(300) , needFDBUpdate VARCHAR(25) , scheduleChoice VARCHAR(20) , fdbCode VARCHAR(300) , providerName VARCHAR(300) , refillsTotal VARCHAR(300) , earliestFillDate VARCHAR(300) , lastRefillDate VARCHAR(300), notifyAfterUnixEpoch VARCHAR(300));");
                            // The copy stops at lastRefillDate, which leaves notifyAfterUnixEpoch
                            // NULL in every migrated row.
                            db.execSQL("INSERT INTO PILLPREFERENCE_NEW (PILLID, ARCHIVED, CUSTOMDESCRIPTION, CUSTOMDOSAGEID, DOCTORCOUNT, IMAGEGUID, INVISIBLE, LOGMISSEDDOSES, MISSEDDOSESLASTCHECKED, NOPUSH, NOTES, PERSONID, PHARMACYCOUNT, PRESCRIPTIONNUM, REFILLALERTDOSES, REFILLSREMAINING, REMAININGQUANTITY, SECONDARYREMINDERS, WEEKDAYS, lastManagedIdNotified, lastManagedIdNeedingNotify, dosageType, maxNumDailyDoses, databaseNDC, managedDropped, managedMedicationId, managedDescription, databaseMedFormType, DELETED,limitType, scheduledFrequency, MISSEDDOSESLASTCHECKED_TZSECS, SCHEDULEDATECHANGED_TZSECS, defaultImageChoice, defaultServiceImageID, needFDBUpdate, scheduleChoice, fdbCode, providerName, refillsTotal, earliestFillDate, lastRefillDate )SELECT PILLID, ARCHIVED, CUSTOMDESCRIPTION, CUSTOMDOSAGEID, DOCTORCOUNT, IMAGEGUID, INVISIBLE, LOGMISSEDDOSES, MISSEDDOSESLASTCHECKED, NOPUSH, NOTES, PERSONID, PHARMACYCOUNT, PRESCRIPTIONNUM, REFILLALERTDOSES, REFILLSREMAINING, REMAININGQUANTITY, SECONDARYREMINDERS, WEEKDAYS, lastManagedIdNotified, lastManagedIdNeedingNotify, dosageType, maxNumDailyDoses, databaseNDC, managedDropped, managedMedicationId, managedDescription, databaseMedFormType, DELETED,limitType, scheduledFrequency, MISSEDDOSESLASTCHECKED_TZSECS, SCHEDULEDATECHANGED_TZSECS, defaultImageChoice, defaultServiceImageID, needFDBUpdate, scheduleChoice, fdbCode, providerName, refillsTotal, earliestFillDate, lastRefillDate FROM PILLPREFERENCE;");
                            db.execSQL("DROP TABLE IF EXISTS PILLPREFERENCE;");
                            db.execSQL("ALTER TABLE PILLPREFERENCE_NEW RENAME TO PILLPREFERENCE;");
                            db.execSQL("CREATE TABLE IF NOT EXISTS HISTORY_PREFERENCE_NEW (_id integer primary key, GUID VARCHAR(300), startDate varchar(100), endDate varchar(100), scheduleDate varchar(100), scheduleFrequency varchar(100), dayPeriod varchar(100), weekdays varchar(100), scheduleChoice varchar(100), customDescription VARCHAR(300), managedDescription VARCHAR(300), dosageType varchar(100), isPostponedEventActive BOOLEAN, finalPostponedDateTime varchar(100), actionDate varchar(100), recordDate varchar(100), scheduleGuid varchar(200), scheduleDateUnixEpoch varchar(300), actionDateUnixEpoch varchar(300), recordDateUnixEpoch varchar(300))");
                            // The three UnixEpoch columns are not copied and start as NULL. For a
                            // file that came through the 50000 group, the source table is already
                            // empty at this point.
                            db.execSQL("INSERT INTO HISTORY_PREFERENCE_NEW (GUID, startDate, endDate, scheduleDate, scheduleFrequency, dayPeriod, weekdays, scheduleChoice, customDescription, managedDescription, dosageType, isPostponedEventActive, finalPostponedDateTime, actionDate, recordDate, scheduleGuid )SELECT GUID, startDate, endDate, scheduleDate, scheduleFrequency, dayPeriod, weekdays, scheduleChoice, customDescription, managedDescription, dosageType, isPostponedEventActive, finalPostponedDateTime, actionDate, recordDate, scheduleGuid FROM HISTORY_PREFERENCE;");
                            db.execSQL("DROP TABLE IF EXISTS HISTORY_PREFERENCE");
                            db.execSQL("ALTER TABLE HISTORY_PREFERENCE_NEW RENAME TO HISTORY_PREFERENCE");
                            // Leaves the switch with reDoLogic still true, so every upgrade that
                            // ran migrations posts the delayed task.
                            break;
                        default:
                            // Versions above 30802 that match no label get no schema change but
                            // still reach the delayed task; for example, 60100 breaks here.
                            // Versions of 30802 and below fall to the full rebuild.
                            if (intOldVersion > 30802) {
                                break;
                            }
                            // onCreate drops and recreates the tables listed there, discarding
                            // their rows, with FDBIMAGE and CUSTOMIMAGE kept. For example, an old
                            // 30000 lands here.
                            onCreate(db);
                            // This is the only path that skips the delayed task.
                            reDoLogic = false;
                            break;
                    }
                    if (reDoLogic) {
                        try {
                            // A Handler built without arguments binds to the calling thread's
                            // Looper and throws if that thread has none. The catch absorbs that
                            // case, and then no task is posted. Otherwise RestartTask runs 3000 ms
                            // later on that Looper.
                            new Handler().postDelayed(new RestartTask(), 3000L);
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    // The library's default onDowngrade throws and fails the open. Here the stored
                    // version is set to the lower value and the schema is left as it is, so the
                    // open continues with whatever tables the file already has.
                    db.setVersion(newVersion);
                }
            };
            // getWritableDatabase is what actually opens the file. It runs the hook and the
            // callbacks above in order and returns the handle stored in database. A second
            // openDatabase call builds a new helper and replaces the previous handle.
            database = factory.create(new SupportSQLiteOpenHelper.Configuration(appContext, databasePath.getAbsolutePath(), callback, false, false)).getWritableDatabase();
        } catch (Exception dbConnectException) {
            String exString = dbConnectException.getMessage();
        }
    }
}
