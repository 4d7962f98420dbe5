/*
 * Provides the local SQLite access used for prescriptions, per-user entitlement decisions, cached
 * pill images, the retry list of failed image downloads, and pharmacy locations with their
 * contacts. A single shared instance forwards writes and deletes to the handler and runs raw
 * parameterized queries through it, mapping cursor rows into model objects. Entitlement checks
 * read rows that persistEntitlementData stored for a user id, so they only reflect data after that
 * call has run. Read methods close their cursor in a finally block and turn most exceptions into a
 * logged default result instead of throwing.
 */
package org.kp.tpmg.ttg.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;

import je.AppConstants;
import je.AppSession;

import org.kp.tpmg.ttg.model.PrescriptionResponse;
import org.kp.tpmg.ttg.network.images.model.FdbImage;
import org.kp.tpmg.ttg.network.model.RxFailedImageObj;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;
import org.kp.tpmg.ttg.views.prescriptionlist.model.AuthDecisions;
import org.kp.tpmg.ttg.views.prescriptionlist.model.Entitlements;

import ue.AppLogger;

public class RxLorleRelUtil {

    /**
     * Handler that every query, insert and delete in this class goes through; it is assigned once
     * in the private constructor.
     */
    private RxLorleRelHandler rxLorleRelHandler;

    /**
     * Lazily created shared instance; the Context from the first getInstance call is the one used
     * to build it.
     */
    private static RxLorleRelUtil rxLorleRelUtil;



    /**
     * Returns the shared instance, creating it on first use; contexts passed on later calls are
     * ignored because the instance already exists.
     */
    public static RxLorleRelUtil getInstance(Context context) {
        if (rxLorleRelUtil == null) {
            rxLorleRelUtil = new RxLorleRelUtil(context);
        }
        return rxLorleRelUtil;
    }

    /**
     * Runs only once, from the first getInstance call; AppSession is initialized with the context
     * before the handler instance is fetched.
     */
    private RxLorleRelUtil(Context context) {
        AppSession.getInstance().initialize(context);
        rxLorleRelHandler = RxLorleRelHandler.getInstance(context);
    }

    /**
     * Chooses the column mapping by a case-insensitive table name match, so "prescription" and
     * "PRESCRIPTION" behave the same; any other name returns an empty ContentValues. The object
     * must match the table's model type or the cast throws ClassCastException.
     */
    public static ContentValues getContentValues(String tableName, Object dataObject, String userId) {
        ContentValues contentValues = new ContentValues();

        if ("PRESCRIPTION".equalsIgnoreCase(tableName)) {
            contentValues = setContentValues_PrescriptionData((PrescriptionResponse) dataObject, userId);
        } else if ("ENTITLEMENTS".equalsIgnoreCase(tableName)) {
            contentValues = setContentValues_EntitlementData((AuthDecisions) dataObject, userId);
        }

        return contentValues;
    }

    /**
     * Builds the same prescription columns as the three-argument variant but without USER_ID; any
     * table other than PRESCRIPTION yields an empty ContentValues, and a null object throws on
     * toString.
     */
    public static ContentValues getContentValues(String tableName, Object dataObject) {
        ContentValues contentValues = new ContentValues();

        if ("PRESCRIPTION".equalsIgnoreCase(tableName)) {
            contentValues.put("SYNC_STATUS", 1);
            contentValues.put("USER_PRESCRIPTION", ((PrescriptionResponse)dataObject).toString());
        }
        return contentValues;
    }

    /**
     * Stores the whole response as its toString text in one column and marks SYNC_STATUS as 1; a
     * null response gives empty values rather than an exception.
     */
    private static ContentValues setContentValues_PrescriptionData(PrescriptionResponse prescriptionResponse, String userId) {
        ContentValues contentValues = new ContentValues();

        if (null != prescriptionResponse) {
            contentValues.put("USER_ID", userId);
            contentValues.put("SYNC_STATUS", 1);
            contentValues.put("USER_PRESCRIPTION", prescriptionResponse.toString());
        }

        return contentValues;
    }

    /**
     * Maps one authorization decision onto the ENTITLEMENTS columns, tagging it with the user id
     * so rows can later be filtered and deleted per user; null input yields empty values.
     */
    private static ContentValues setContentValues_EntitlementData(AuthDecisions authDecision, String userId) {
        ContentValues contentValues = new ContentValues();

        if (null != authDecision) {
            contentValues.put("Status", authDecision.getStatus());
            contentValues.put("shortId", authDecision.getShortId());
            contentValues.put("Decision", authDecision.getDecision());
            contentValues.put("Id", authDecision.getId());
            contentValues.put("userId", userId);
        }

        return contentValues;
    }


    /**
     * Hands the raw response object, table name and member id to the handler with a null third
     * argument; any mapping into columns happens inside the handler.
     */
    public void insertPrescriptionResponse(PrescriptionResponse prescriptionResponse, String memberId) {
        rxLorleRelHandler.insert("PRESCRIPTION", prescriptionResponse, null, memberId);
    }

    /**
     * Deletes only this user's entitlement rows; the id is bound as a selection argument, not
     * concatenated into the SQL.
     */
    public void clearUserEntitlementData(String userId) {

        String[] whereArgs = new String[1];
        whereArgs[0] = userId;
        rxLorleRelHandler.delete("ENTITLEMENTS", "userId = ?", whereArgs);
    }

    public void clearEntitlementsTable() {
        rxLorleRelHandler.clearEntitlementsTable();
    }

    public void clearRXFDBImageTable() {
        rxLorleRelHandler.clearRXFDBImageTable();
    }

    public void clearDownloadFailedImagesTable() {
        rxLorleRelHandler.clearDownloadFailedImagesTable();
    }

    /**
     * Returns true when at least one entitlement row exists for the user; an empty result, a null
     * cursor or a query error all give false.
     */
    public boolean isEntitlementsDownLoadedForMember(String userId) {
        boolean entitlementsAvailableForMember = false;
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * from ENTITLEMENTS where userId = ?";
            cursor = rxLorleRelHandler.executeRawQuery(selectQuery, new String[]{userId});
            // moveToFirst already fails on an empty cursor, so reaching the count check means
            // there is at least one row.
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    entitlementsAvailableForMember = true;
                }
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }


        return entitlementsAvailableForMember;
    }

    /**
     * Replaces a user's entitlements with the given decisions. The Entitlements argument must be
     * non-null because it is dereferenced outside any try block. A null or empty decisions array
     * leaves the stored rows untouched rather than clearing them.
     */
    public void persistEntitlementData(Entitlements userEntitlements, String userId) {
        if (userEntitlements.getAuthDecisions() != null
                && userEntitlements.getAuthDecisions().length > 0) {
            // Clear the member's existing entitlements before inserting the new ones
            clearUserEntitlementData(userId);
            // Each insert is guarded on its own, so a failing decision is logged and skipped while
            // the rest are still written; the table can end up holding only part of the new set.
            for (AuthDecisions authDecision : userEntitlements.getAuthDecisions()) {
                try {
                    rxLorleRelHandler.insert("ENTITLEMENTS", authDecision, null, userId);
                } catch (Exception e) {
                    AppLogger.logError("Exception in persistEntitlementData method : " + e.getMessage());
                }
            }
        }

    }

    /**
     * Rebuilds the user's decisions from the stored rows; when no row matches, the returned
     * Entitlements is new and setAuthDecisions is never called. On a query error the partly built
     * result is still returned after logging.
     */
    public Entitlements getEntitlementsForUser(String userId) {
        Entitlements entitlements = new Entitlements();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * from ENTITLEMENTS where userId = ?";
            cursor = rxLorleRelHandler.executeRawQuery(selectQuery, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                // The array is sized from the row count before the loop, so i runs from 0 to count
                // minus 1; three rows fill indexes 0, 1 and 2.
                AuthDecisions[] authDecisions = new AuthDecisions[cursor.getCount()];
                int i = 0;
                do {
                    AuthDecisions authDecision = new AuthDecisions();
                    authDecision.setId(cursor.getString(cursor.getColumnIndex("Id")));
                    authDecision.setShortId(cursor.getString(cursor.getColumnIndex("shortId")));
                    authDecision.setDecision(cursor.getString(cursor.getColumnIndex("Decision")));
                    authDecision.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
                    authDecisions[i++] = authDecision;
                } while (cursor.moveToNext());
                entitlements.setAuthDecisions(authDecisions);
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return entitlements;
    }

    /**
     * Reads the entitlement row with Id 213 for this user and denies only when its Decision equals
     * "D" ignoring case. For example "d" gives false, "A" gives true, and a missing row or a query
     * error also gives true.
     */
    public boolean isEntitledForPrescriptions(String userId) {
        Cursor cursor = null;
        try {
            boolean entitledForPrescriptions = true;
            // The Id value is a literal in the SQL while the user id is bound as an argument.
            String selectQuery = "SELECT * from ENTITLEMENTS where Id = 213" + " AND userId = ?";
            cursor = rxLorleRelHandler.executeRawQuery(selectQuery, new String[]{userId});
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                entitledForPrescriptions = !"D".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("Decision")));
            }
            return entitledForPrescriptions;
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // Reached only after an exception, since the try block returns otherwise; errors fall back
        // to allowing access.
        return true;
    }

    /**
     * Same rule as isEntitledForPrescriptions but for entitlement Id 214: only a "D" decision,
     * ignoring case, returns false, and no row or any error returns true.
     */
    public boolean isEntitledForRefill(String userId) {
        Cursor cursor = null;
        try {
            boolean entitledForRefill = true;
            String selectQuery = "SELECT * from ENTITLEMENTS where Id = 214" + " AND userId = ?";
            cursor = rxLorleRelHandler.executeRawQuery(selectQuery, new String[]{userId});
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                entitledForRefill = !"D".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("Decision")));
            }

            return entitledForRefill;
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return true;
    }

    /**
     * Writes one RXFDBIMAGE row keyed by the given code, holding the image's raw bytes; image must
     * be non-null, and nothing here checks whether a row with the same code already exists.
     */
    public void saveFDBImage(FdbImage image, String ndcCode) {
        ContentValues imageCv = new ContentValues();
        imageCv.put("NDCCODE", ndcCode);
        imageCv.put("imageData", image.getImageBytes());
        rxLorleRelHandler.insert("RXFDBIMAGE", imageCv, null);
    }

    /**
     * Reports true only when exactly one row matches the code, so zero rows or two duplicate rows
     * both give false. A null cursor throws inside the try, which logs the exception and keeps
     * false.
     */
    public boolean isFDBImageAvailable(String pillId) {
        boolean available = false;
        Cursor cursor = null;
        try {
            String SQL_GET_ALL_RXFDBIMAGE = "SELECT * FROM RXFDBIMAGE WHERE NDCCODE = ?";
            cursor = rxLorleRelHandler.executeRawQuery(SQL_GET_ALL_RXFDBIMAGE, new String[]{pillId});
            if (cursor.getCount() == 1) {
                available = true;
            }

        } catch (Exception e) {
            AppLogger.logException("getFdbImageByPillId --- >", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.logError(e.getMessage());
                }
            }
        }

        return available;
    }

    /**
     * Returns the imageData column of the matching row as a String, or null when nothing matches
     * or the query fails.
     */
    public String getFdbImageByNDCCode(String ndcCode) {

        String fdbImageStr = null;
        Cursor cursor = null;
        try {
            String SQL_GET_ALL_FDB_IMAGES = "SELECT * FROM RXFDBIMAGE WHERE NDCCODE = ?";
            cursor = rxLorleRelHandler.executeRawQuery(SQL_GET_ALL_FDB_IMAGES, new String[]{ndcCode});
            if (cursor != null && cursor.moveToFirst()) {
                // The loop visits every matching row and overwrites the result each time, so with
                // duplicates the last row read is the one returned.
                do {

                    fdbImageStr = cursor.getString(cursor.getColumnIndex("imageData"));
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            AppLogger.logException("getFdbImageByPillId --- >", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.logError(e.getMessage());
                }
            }
        }

        return fdbImageStr;
    }

    /**
     * Records a code whose image download failed so it can be retried later; only the code is
     * stored and failedImage must be non-null.
     */
    public void saveFailedImage(RxFailedImageObj failedImage) {
        ContentValues imageCv = new ContentValues();
        imageCv.put("NDCCODE", failedImage.getNdcCode());
        rxLorleRelHandler.insert("IMAGE_FAILURE_ENTRIES", imageCv, null);
    }

    /**
     * Lists every entry in the retry table in cursor order, each as an object carrying only its
     * code. The query has no placeholders, so the selection args are null; an error or an empty
     * table gives an empty list, never null.
     */
    public List<RxFailedImageObj> getFailedImageEntryList() {
        Cursor cursor = null;

        List<RxFailedImageObj> rxFailedImageObjList = new ArrayList<>();
        try {
            String SQL_GET_FAILED_IMAGE_ENTRIES = "SELECT * FROM IMAGE_FAILURE_ENTRIES;";
            if (rxLorleRelHandler != null) {
                cursor = rxLorleRelHandler.executeRawQuery(SQL_GET_FAILED_IMAGE_ENTRIES, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        RxFailedImageObj rxOfflineRefill = new RxFailedImageObj();
                        rxOfflineRefill.setNdcCode(cursor.getString(cursor.getColumnIndex("NDCCODE")));

                        rxFailedImageObjList.add(rxOfflineRefill);
                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception e) {
            AppLogger.logException(" getFailedImageEntryList Rx --- >", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.logError(e.getMessage());
                }
            }

        }

        return rxFailedImageObjList;
    }

    /**
     * Removes all retry rows with this code, after first checking that one exists. Only
     * SQLException is caught here, so other runtime exceptions from the handler propagate to the
     * caller.
     */
    public void deleteEntryFromRetryTable(String pillID) {
        try {

            if (rxLorleRelHandler != null) {
                if (isEntryAvailableInRetryTable(pillID)) {
                    rxLorleRelHandler.delete("IMAGE_FAILURE_ENTRIES", "NDCCODE = ?", new String[]{pillID});
                }
            }
        } catch (SQLException e) {
            AppLogger.logError("EXCEPTION: DatabaseUtils -- deleteEntryFromRetryTable() -- " + e.toString());
        }
    }

    /**
     * True when at least one retry row matches the code. Only SQLException is caught, so other
     * exceptions thrown by the query escape after the cursor is closed in finally.
     */
    public boolean isEntryAvailableInRetryTable(String pillID) {
        boolean available = false;
        Cursor cursor = null;

        try {
            String SQL_GET_ENTRY_FROM_IMAGE_FAILURE_ENTRIES = "SELECT * FROM IMAGE_FAILURE_ENTRIES WHERE NDCCODE=?";
            if (rxLorleRelHandler != null) {
                cursor = rxLorleRelHandler.executeRawQuery(SQL_GET_ENTRY_FROM_IMAGE_FAILURE_ENTRIES, new String[]{pillID});
                if (cursor != null && cursor.moveToFirst()) {
                    if (cursor.getCount() > 0) {
                        available = true;
                    }
                }
            }
        } catch (SQLException e) {
            AppLogger.logError("Exception at isEntryAvailableInRetryTable method: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    AppLogger.logError("Exception at isEntryAvailableInRetryTable method while destroying the cursor object: " + ex.getMessage());
                }
            }
        }

        return available;
    }

    public void resetPreferredPharmacyValue() {
        rxLorleRelHandler.resetPreferredPharmacyValue();
    }

    /**
     * Passes the department id and flag straight to the handler, along with the caller's context.
     */
    public void updateIsPreferredFacility(Context ctx, String deptId, int isPreferredFacility) {
        rxLorleRelHandler.updateIsPreferredFacility(ctx, deptId, isPreferredFacility);
    }

    /**
     * Looks up the department flagged isPreferredFacility = 1 with categoryId 3 within the given
     * region, joined to its facility. Only the first row is mapped, so if several departments
     * carry the flag one of them is returned. Returns null when none is flagged or the query
     * fails, including when the cursor itself is null.
     */
    public PharmacyLocatorObj getPreferredPharmacy(String region) {
        PharmacyLocatorObj preferredPharmacyLocator = null;
        Cursor cursor = null;
        try {
            // The facility name is aliased to fname and the department id to depId because both
            // tables have name and _id columns; the getColumnIndex lookups below depend on these
            // aliases.
            String SQL_FETCH_PREFERED_PHARMACY = "SELECT fac.name as fname,dep.name,dep.street,dep.city,dep.state,dep.zip," +
                    "dep.isPreferredFacility,dep._id as depId,dep.refillableOnline,dep.temporarilyClosed,dep.pharmacyId" +
                    " FROM facility fac INNER JOIN department dep" +
                    " where fac.region = ? and fac._id = dep.facilityId and dep.categoryId = 3 AND dep.isPreferredFacility = 1";
            cursor = rxLorleRelHandler.executeRawQuery(SQL_FETCH_PREFERED_PHARMACY, new String[]{region});
            if (cursor.moveToFirst()) {
                preferredPharmacyLocator = new PharmacyLocatorObj();
                preferredPharmacyLocator.setOfficialName(cursor.getString(cursor.getColumnIndex("fname")));
                preferredPharmacyLocator.setDepartmentName(cursor.getString(cursor.getColumnIndex("name")));
                preferredPharmacyLocator.setStreet(cursor.getString(cursor.getColumnIndex("street")));
                preferredPharmacyLocator.setState(cursor.getString(cursor.getColumnIndex("state")));
                preferredPharmacyLocator.setCity(cursor.getString(cursor.getColumnIndex("city")));
                preferredPharmacyLocator.setZip(cursor.getString(cursor.getColumnIndex("zip")));
                preferredPharmacyLocator.setDeptId(cursor.getString(cursor.getColumnIndex("depId")));
                preferredPharmacyLocator.setRefillableOnline(cursor.getString(cursor.getColumnIndex("refillableOnline")));
                preferredPharmacyLocator.setTemporarilyClosed(cursor.getString(cursor.getColumnIndex("temporarilyClosed")));
                preferredPharmacyLocator.setPharmacyId(cursor.getString(cursor.getColumnIndex("pharmacyId")));
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return preferredPharmacyLocator;
    }


    /**
     * Returns the number of department rows, not a boolean; a missing result or an error gives 0,
     * so callers treat 0 as no data.
     */
    public int checkIfDepartmentExist() {

        Cursor cursor = null;
        int departmentCount = 0;
        try {
            String query = "Select count(*) as count from department d";
            cursor = rxLorleRelHandler.executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                // count(*) is the only selected column, so index 0 reads it directly.
                departmentCount = cursor.getInt(0);
            }

        } catch (Exception ex) {
            AppLogger.logError(ex.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return departmentCount;
    }

    /**
     * Builds the pharmacy list for a region, sorted by city, then state, then facility name. When
     * isStandAlone matches AppConstants.STANDALONE_TRUE, ignoring case, only departments with
     * refillableOnline '1', temporarilyClosed '0' and a non-null pharmacyId are included; a null
     * flag uses the unfiltered query. Returns an empty list when nothing matches but null on any
     * error, so callers must handle both.
     */
    public List<PharmacyLocatorObj> getPharmacyLocatorList(String isStandAlone, String regionInitials) {
        Cursor cursor = null;
        List<PharmacyLocatorObj> pharmacyList = new ArrayList<>();
        String SQL_QUERY_GET_FACILITIES = "SELECT fac.name as fname,dep._id as depId,dep.name," +
                "dep.street,dep.city,dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,dep.temporarilyClosed,fac.latitude," +
                "fac.longitude,dep.formattedHours,dep.isPreferredFacility" +
                " FROM facility fac INNER JOIN department dep" +
                " where fac.region = ? and fac._id = dep.facilityId and dep.categoryId = 3 ORDER BY dep.city,dep.state,fac.name";
        String SQL_QUERY_GET_FACILITIES_FOR_STANDALONE = "SELECT fac.name as fname,dep._id as depId," +
                "dep.name,dep.street,dep.city,dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,dep.temporarilyClosed," +
                "fac.latitude,fac.longitude,dep.formattedHours,dep.isPreferredFacility" +
                " FROM facility fac INNER JOIN department dep where fac.region = ? and fac._id = dep.facilityId and dep.categoryId = 3 " +
                "and dep.refillableOnline = '1' and dep.temporarilyClosed = '0' and dep.pharmacyId IS NOT NULL ORDER BY dep.city,dep.state,fac.name";
        String selectQuery = null;
        try {
            if (isStandAlone!=null && isStandAlone.equalsIgnoreCase(AppConstants.STANDALONE_TRUE))
            {
                 selectQuery = SQL_QUERY_GET_FACILITIES_FOR_STANDALONE;
            } else {
                 selectQuery = SQL_QUERY_GET_FACILITIES;
            }
            cursor = rxLorleRelHandler.executeRawQuery(selectQuery, new String[]{regionInitials});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PharmacyLocatorObj pharmacyLocatorObject = new PharmacyLocatorObj();
                    pharmacyLocatorObject.setOfficialName(cursor.getString(cursor.getColumnIndex("fname")));
                    pharmacyLocatorObject.setDepartmentName(cursor.getString(cursor.getColumnIndex("name")));
                    pharmacyLocatorObject.setStreet(cursor.getString(cursor.getColumnIndex("street")));
                    pharmacyLocatorObject.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                    pharmacyLocatorObject.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                    pharmacyLocatorObject.setCity(cursor.getString(cursor.getColumnIndex("city")));
                    pharmacyLocatorObject.setState(cursor.getString(cursor.getColumnIndex("state")));
                    pharmacyLocatorObject.setZip(cursor.getString(cursor.getColumnIndex("zip")));
                    // The combined label is built from the same cursor row, so it has to be read
                    // before moveToNext advances the cursor.
                    pharmacyLocatorObject.setCityStateAndZip(buildPharmacyCityName(cursor));
                    pharmacyLocatorObject.setRefillableOnline(cursor.getString(cursor.getColumnIndex("refillableOnline")));
                    pharmacyLocatorObject.setTemporarilyClosed(cursor.getString(cursor.getColumnIndex("temporarilyClosed")));
                    pharmacyLocatorObject.setDeptId(cursor.getString(cursor.getColumnIndex("depId")));
                    pharmacyLocatorObject.setFormattedHours(cursor.getString(cursor.getColumnIndex("formattedHours")));
                    pharmacyLocatorObject.setIsPreferredFacility(cursor.getInt(cursor.getColumnIndex("isPreferredFacility")));

                    pharmacyLocatorObject.setPharmacyId(cursor.getString(cursor.getColumnIndex("pharmacyId")));

                    pharmacyList.add(pharmacyLocatorObject);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            AppLogger.logError(ex.getMessage());
            // Returning here still runs the finally block, so the cursor is closed before null
            // reaches the caller.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        AppLogger.logDebug("DEBUG -- DB -- pharmacyList"+pharmacyList.size());
        return pharmacyList;
    }


    /**
     * Finds one pharmacy by its pharmacyId, limited to the region currently held in AppSession,
     * and maps the first matching row. Returns null when no row matches, when the query fails, or
     * when the cursor is null.
     */
    public PharmacyLocatorObj getPharmacyLocatorObject(String pharmacyId) {
        Cursor cursor = null;
        PharmacyLocatorObj pharmacyLocatorObject = null;
        String region = AppSession.getInstance().getRegion();
        String selectQuery = "SELECT fac.name as fname,dep._id as depId,dep.name,dep.street,dep.city," +
                "dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,dep.temporarilyClosed," +
                "fac.latitude,fac.longitude,dep.formattedHours,dep.isPreferredFacility" +
                " FROM facility fac INNER JOIN department dep" +
                " where fac.region = ? and dep.pharmacyId = ? and fac._id = dep.facilityId and dep.categoryId = 3";
        try {
            cursor = rxLorleRelHandler.executeRawQuery(selectQuery, new String[]{region, pharmacyId});
            if (cursor.moveToFirst()) {
                pharmacyLocatorObject = new PharmacyLocatorObj();
                pharmacyLocatorObject.setOfficialName(cursor.getString(cursor.getColumnIndex("fname")));
                pharmacyLocatorObject.setDepartmentName(cursor.getString(cursor.getColumnIndex("name")));
                pharmacyLocatorObject.setStreet(cursor.getString(cursor.getColumnIndex("street")));
                pharmacyLocatorObject.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                pharmacyLocatorObject.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                pharmacyLocatorObject.setCity(cursor.getString(cursor.getColumnIndex("city")));
                pharmacyLocatorObject.setState(cursor.getString(cursor.getColumnIndex("state")));
                pharmacyLocatorObject.setZip(cursor.getString(cursor.getColumnIndex("zip")));
                pharmacyLocatorObject.setCityStateAndZip(buildPharmacyCityName(cursor));
                pharmacyLocatorObject.setRefillableOnline(cursor.getString(cursor.getColumnIndex("refillableOnline")));
                pharmacyLocatorObject.setTemporarilyClosed(cursor.getString(cursor.getColumnIndex("temporarilyClosed")));
                pharmacyLocatorObject.setDeptId(cursor.getString(cursor.getColumnIndex("depId")));
                pharmacyLocatorObject.setFormattedHours(cursor.getString(cursor.getColumnIndex("formattedHours")));
                pharmacyLocatorObject.setIsPreferredFacility(cursor.getInt(cursor.getColumnIndex("isPreferredFacility")));

                pharmacyLocatorObject.setPharmacyId(cursor.getString(cursor.getColumnIndex("pharmacyId")));

            } else {
                // The finally block still closes the cursor after this early return.
                return null;
            }

        } catch (Exception ex) {
            AppLogger.logError(ex.getMessage());
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return pharmacyLocatorObject;
    }


    /**
     * Joins phone numbers to the department through the link table and returns one name and number
     * pair per row; no match or an error gives an empty list.
     */
    public List<PharmacyContactObj> getPharmacyContactInformation(String deptId) {
        Cursor cursor = null;
        List<PharmacyContactObj> pharmacyContactObjList = new ArrayList<>();
        String selectQuery = "SELECT name,number from phoneNumber as p, phoneNumberToDepartment as pd where p._id = pd.phoneNumberId AND pd.departmentId = ?";
        try {
            cursor = rxLorleRelHandler.executeRawQuery(selectQuery, new String[]{deptId});
            if (cursor.moveToFirst()) {
                do {
                    PharmacyContactObj pharmacyContactObj = new PharmacyContactObj();
                    pharmacyContactObj.setContactName(cursor.getString(cursor.getColumnIndex("name")));
                    pharmacyContactObj.setContactNumber(cursor.getString(cursor.getColumnIndex("number")));
                    pharmacyContactObjList.add(pharmacyContactObj);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            AppLogger.logError(ex.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return pharmacyContactObjList;
    }

    /**
     * Formats city, state and zip from the cursor's current row as "city, state zip", for example
     * "Town", "ST" and "12345" become "Town, ST 12345". A null column is appended as the text
     * "null", and a null cursor returns an empty string.
     */
    private String buildPharmacyCityName(Cursor cursor) {
        StringBuilder cityAndZip = new StringBuilder();
        if (cursor != null) {
            cityAndZip.append(cursor.getString(cursor.getColumnIndex("city")));
            cityAndZip.append(", ");
            cityAndZip.append(cursor.getString(cursor.getColumnIndex("state")));
            cityAndZip.append(" ");
            cityAndZip.append(cursor.getString(cursor.getColumnIndex("zip")));
        }
        return cityAndZip.toString();
    }
}
