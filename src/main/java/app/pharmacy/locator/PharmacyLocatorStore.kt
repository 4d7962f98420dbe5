/*
 * Reads pharmacy data for the locator from the SQLCipher database shared through
 * DatabaseHolder.instance, which the first store constructed creates from its context.
 * loadPharmacies joins the facilities of one region with their category-3 departments and builds
 * one PharmacyLocatorObj per row. loadContacts lists the phone numbers linked to one department.
 * Both catch query failures and log them rather than throw, and a companion helper deletes two
 * cached JSON files from app storage.
 */
package app.pharmacy.locator

import android.content.Context
import android.util.Log
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj
import app.logging.AppLogging
import app.database.DatabaseHolder
import net.sqlcipher.Cursor
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj
import view.ViewUtils

class PharmacyLocatorStore(context: Context) {
    /**
     * Evaluated once, when the store is constructed.
     */
    @JvmField
    val database: DatabaseHolder? = run {
        if (DatabaseHolder.instance == null) {
            DatabaseHolder.instance = DatabaseHolder(context)
        }
        DatabaseHolder.instance
    }

    /**
     * Returns null when database is null or any step throws, discarding rows already read;
     * otherwise a list, empty when nothing matches, ordered by city, state and facility name.
     */
    fun loadPharmacies(regionCode: String): ArrayList<PharmacyLocatorObj?>? {
        var cursor: Cursor? = null
        var pharmaciesList: ArrayList<PharmacyLocatorObj?>? = null
        if (database != null) {
            pharmaciesList = ArrayList()
            try {
                // regionCode is bound to the ? placeholder and the WHERE clause supplies the join
                // condition.
                cursor = database.connection?.rawQuery(
                    "SELECT fac.name as fname,dep._id as depId,dep.name,dep.street,dep.city,dep.state,dep.zip,dep.pharmacyId," +
                            "dep.refillableOnline,dep.temporarilyClosed,fac.latitude,fac.longitude,dep.formattedHours,dep.isPreferredFacility" +
                            " FROM facility fac INNER JOIN department dep where fac.region = ? and fac._id = dep.facilityId and dep.categoryId = 3 " +
                            "ORDER BY dep.city,dep.state,fac.name",
                    arrayOf(regionCode)
                )
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val pharmacyObj = PharmacyLocatorObj()
                        // getColumnIndexOrThrow throws for an absent alias, which the catch turns
                        // into a null result.
                        pharmacyObj.name = cursor.getString(cursor.getColumnIndexOrThrow("fname"))
                        pharmacyObj.id = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                        pharmacyObj.city = cursor.getString(cursor.getColumnIndexOrThrow("street"))
                        pharmacyObj.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"))
                        pharmacyObj.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"))
                        pharmacyObj.address = cursor.getString(cursor.getColumnIndexOrThrow("city"))
                        pharmacyObj.state = cursor.getString(cursor.getColumnIndexOrThrow("state"))
                        pharmacyObj.zipCode = cursor.getString(cursor.getColumnIndexOrThrow("zip"))
                        pharmacyObj.placeId = DatabaseHolder.readPlaceId(cursor)
                        pharmacyObj.phone =
                            cursor.getString(cursor.getColumnIndexOrThrow("refillableOnline"))
                        pharmacyObj.fax =
                            cursor.getString(cursor.getColumnIndexOrThrow("temporarilyClosed"))
                        pharmacyObj.email = cursor.getString(cursor.getColumnIndexOrThrow("depId"))
                        pharmacyObj.website =
                            cursor.getString(cursor.getColumnIndexOrThrow("formattedHours"))
                        pharmacyObj.rating =
                            cursor.getInt(cursor.getColumnIndexOrThrow("isPreferredFacility"))
                        cursor.getString(cursor.getColumnIndexOrThrow("pharmacyId"))
                        pharmaciesList.add(pharmacyObj)
                    } while (cursor.moveToNext())
                }
            } catch (ex: Exception) {
                val msg = ex.message
                if (msg != null) {
                    // Logs only when the message is non-null and the flag is exactly true.
                    if (AppLogging.isLoggingEnabled == true) {
                        Log.e("Exception", msg)
                    }
                }
                // A failure yields null, unlike an empty result, which yields an empty list.
                pharmaciesList = null
            } finally {
                // Runs on success and failure, closing the cursor if the query returned one.
                cursor?.close()
            }
        }
        return pharmaciesList
    }

    /** The department's named phone numbers; empty when it has none or the query fails. */
    fun loadContacts(departmentId: String): List<PharmacyContactObj> {
        val contacts = ArrayList<PharmacyContactObj>()
        try {
            // use closes the cursor even when reading throws; a null connection or cursor skips
            // the block, returning an empty list.
            database?.connection?.rawQuery(
                "SELECT name,number from phoneNumber as p, phoneNumberToDepartment as pd where p._id = pd.phoneNumberId AND pd.departmentId = ?",
                arrayOf(departmentId)
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    contacts.add(PharmacyContactObj().apply {
                        // Columns are read by position, following the SELECT order name, number.
                        contactName = cursor.getString(0)
                        contactNumber = cursor.getString(1)
                    })
                }
            }
        } catch (e: Exception) {
            // Contacts added before an exception stay in the returned list.
            e.message?.let { ViewUtils.logMessage(it) }
        }
        return contacts
    }

    companion object {
        /**
         * Shared store slot; starts as null.
         */
        @JvmField
        var sInstance: PharmacyLocatorStore? = null

        @JvmStatic
        fun deleteCachedFiles(context: Context?) {
            try {
                context?.filesDir?.listFiles()?.forEach { file ->
                    if ("content.json".equals(file.name, ignoreCase = true) ||
                        "PharmacyCenterConfiguration.json".equals(file.name, ignoreCase = true)) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.message?.let { ViewUtils.logMessage(it) }
            }
        }
    }
}
