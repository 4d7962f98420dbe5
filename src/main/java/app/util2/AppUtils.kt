/*
 * Groups static helpers callable from Kotlin and Java: closing streams, turning a coordinate into
 * one address line, reducing a URL to its https host, hashing device details into an id, hiding
 * the keyboard, testing for blank text, loading asset fonts, and carrying the preferred pharmacy
 * department across a database reopen. Most helpers catch and log their own exceptions instead of
 * passing them on.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import app.logging.AppLogging
import app.settings.AppSettings
import app.database.DatabaseConnection
import app.database.DatabaseHolder
import app.pharmacy.locator.AppUtils as PharmacyLocatorAppUtils
import app.pharmacy.locator.PharmacyLocatorStore
import view.ViewUtils
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj
import java.io.Closeable
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object AppUtils {

    /**
     * Null is a no-op; only IOException from close is caught and logged, so any other exception
     * still reaches the caller.
     */
    @JvmStatic

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            ViewUtils.logException("IOException", e)
        }
    }

    /**
     * Returns an empty string when the context is null, the geocoder finds nothing or throws; at
     * most one result is requested and only its first line is used.
     */
    @JvmStatic

    fun getAddressFromLocation(context: Context?, latitude: Double, longitude: Double): String {
        val address = StringBuilder()
        if (context != null) {
            try {
                val addresses: List<Address>? = Geocoder(context).getFromLocation(latitude, longitude, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    addresses[0].getAddressLine(0)?.let { address.append(it) }
                    // If the first address line is blank, empty or the text "null", the result
                    // falls back to locality, admin area and postal code joined by commas, such as
                    // City,ST,12345; a missing part is appended as the text "null".
                    if (isBlankOrNull(addresses[0].getAddressLine(0))) {
                        address.append(addresses[0].locality)
                        address.append(",")
                        address.append(addresses[0].adminArea)
                        address.append(",")
                        address.append(addresses[0].postalCode)
                    }
                }
            } catch (e: Exception) {
                ViewUtils.logMessage("No Address Found ")
            }
        }

        return address.toString()
    }

    /**
     * Keeps only the host of the parsed URI and prefixes https, so the scheme, port, path and
     * query of the input are all dropped.
     */
    @JvmStatic

    fun getHostUrl(input: String?): String {
        try {
            val url = URI(input)
            return "https://${url.host}"
        } catch (e: URISyntaxException) {
            e.message?.let {
                if (AppLogging.isLoggingEnabled == true) {
                    Log.e("Exception", it)
                }
            }
        } catch (e: Exception) {
            e.message?.let {
                if (AppLogging.isLoggingEnabled == true) {
                    Log.e("Exception", it)
                }
            }
        }
        // Returned for every input that fails to parse.
        return "https://healthplan.example"
    }

    /**
     * Hashes manufacturer, model and the secure Android id (empty when absent) with SHA-256 into a
     * 64-character uppercase hex string; returns null only when SHA-256 is unavailable.
     */
    @JvmStatic
    fun getDeviceUniqueId(context: Context): String? {

        val android_id = Settings.Secure.getString(context.contentResolver, "android_id")
        val uniqueId = Build.MANUFACTURER + Build.MODEL + (android_id ?: "")


        try {
            val digester = MessageDigest.getInstance("SHA-256")
            if (digester != null) {
                digester.update(uniqueId.toByteArray(Charsets.UTF_8), 0, uniqueId.length)
                val digest = digester.digest()
                val builder = StringBuilder()

                for (b in digest) {
                    // Masks the signed byte to 0–255, then pads values up to 15 with a leading
                    // zero so every byte gives two digits: byte -1 becomes 255 and "ff", byte 10
                    // becomes 10 and "0a", later uppercased.
                    val unsignedByte = b.toInt() and 255
                    if (unsignedByte <= 15) {
                        builder.append("0")
                    }

                    builder.append(Integer.toHexString(unsignedByte))
                }

                val encodedData = builder.toString()
                return encodedData.uppercase(Locale.getDefault())
            }
        } catch (e: NoSuchAlgorithmException) {
            val message = e.message
            if (message != null && AppLogging.isLoggingEnabled == true) {
                Log.e("Exception", message)
            }
        }

        return null
    }

    /**
     * Passes a null window token when nothing has focus; any exception is logged rather than
     * thrown.
     */
    @JvmStatic

    fun hideSoftKeyboard(activity: Activity) {
        try {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                (activity.currentFocus)?.windowToken, 0
            )
        } catch (e: java.lang.Exception) {
            ViewUtils.logMessage("Exception in Util hideSoftKeyboard")
        }
    }

    /**
     * True for null, empty, only whitespace or control characters (codes up to space), or the
     * literal text "null" in any case after trimming, so " NULL " counts as blank.
     */
    @JvmStatic

    fun isBlankOrNull(s: String?): Boolean {

        return null == s || (s.trim { it <= ' ' }
            .equals("", ignoreCase = true) || s.trim { it <= ' ' }
            .equals("null", ignoreCase = true)) || s.isEmpty()
    }

    /**
     * Reads the preferred pharmacy department of the region, reopens the
     * database and then writes that department back.
     */
    @JvmStatic
    fun refreshPreferredPharmacy(context: Context?) {
        // Both stay null when the context is null, which skips the read, the database reopen and
        // the write-back.
        var dbExists: Boolean? = null
        var pharObj: PharmacyLocatorObj? = null
        if (context != null) {
            // Lazily creates the shared store and settings singletons on first use.
            if (PharmacyLocatorStore.sInstance == null) {
                PharmacyLocatorStore.sInstance = PharmacyLocatorStore(context)
            }
            val pharmacyLocatorStore = PharmacyLocatorStore.sInstance
            if (pharmacyLocatorStore != null) {
                if (AppSettings.instance == null) {
                    AppSettings.instance = AppSettings()
                }
                val regionCode: String? = AppSettings.instance?.address
                val dbHelper: DatabaseHolder? = pharmacyLocatorStore.database
                if (dbHelper != null) {
                    var cursor: Cursor? = null

                    try {
                        // Binds the region from settings and keeps only departments of category 3
                        // marked preferred; only the first matching row is read.
                        cursor = dbHelper.connection?.rawQuery(
                            "SELECT fac.name as fname,dep.name,dep.street,dep.city,dep.state," +
                                    "dep.zip,dep.isPreferredFacility,dep._id" +
                                    " as depId FROM facility fac INNER JOIN department dep where fac.region = " +
                                    "? and fac._id = dep.facilityId and dep.categoryId = 3 AND dep.isPreferredFacility = 1", arrayOf(regionCode)
                        )


                        if (cursor != null && cursor.moveToFirst()) {

                            pharObj = PharmacyLocatorObj()
                            pharObj.id =
                                cursor.getString(cursor.getColumnIndexOrThrow("fname"))
                            pharObj.zipCode =
                                cursor.getString(cursor.getColumnIndexOrThrow("name"))
                            pharObj.name =
                                cursor.getString(cursor.getColumnIndexOrThrow("street"))
                            pharObj.address =
                                cursor.getString(cursor.getColumnIndexOrThrow("state"))
                            pharObj.city =
                                cursor.getString(cursor.getColumnIndexOrThrow("city"))
                            pharObj.state =
                                cursor.getString(cursor.getColumnIndexOrThrow("zip"))
                            // The department id column travels in the email field and becomes
                            // deptID below, the key later passed to updatePreferredFacility.
                            pharObj.email =
                                cursor.getString(cursor.getColumnIndexOrThrow("depId"))


                        }

                    } catch (e: Exception) {
                        val message = e.message
                        if (message != null && AppLogging.isLoggingEnabled == true) {
                            Log.e("Exception", message)
                        }
                    } finally {
                        // Closes the cursor on every path, including when a column lookup throws.
                        cursor?.close()
                    }
                }
            }
        }

        // Stays empty when no preferred department was found, which suppresses the write-back at
        // the end.
        var deptID: String = ""
        pharObj?.email?.let { deptID = it }

        if (PharmacyLocatorAppUtils.instance == null) {
            PharmacyLocatorAppUtils.instance = PharmacyLocatorAppUtils()
        }
        val databasePath = PharmacyLocatorAppUtils.getSavedLocation(context)

        try {
            // If the lookup throws, dbExists stays null and is treated like a missing file.
            dbExists = context?.getDatabasePath(databasePath)?.exists()
        } catch (e: java.lang.Exception) {
            val message = e.message
            if (message != null && AppLogging.isLoggingEnabled == true) {
                Log.e("Exception", message)
            }
        }
        var dbConnection: DatabaseConnection? = null
        context?.let { dbConnection = DatabaseConnection.getInstance(it)  }
        // handleExistingDatabase runs only when the database file already exists, and before
        // openDatabase; the department was read above so it survives this step.
        if (dbExists != null && dbExists && dbConnection != null) {
            dbConnection!!.handleExistingDatabase()
        }
        dbConnection?.openDatabase()


        // Writes the saved department back as preferred, with flag 1, through the store's database
        // after the reopen.
        if (deptID.isNotEmpty() && context != null) {
            if (PharmacyLocatorStore.sInstance == null) {
                PharmacyLocatorStore.sInstance = PharmacyLocatorStore(context)
            }
            val pharmacyLocatorStore = PharmacyLocatorStore.sInstance
            val dbHelper = pharmacyLocatorStore?.database
            dbHelper?.updatePreferredFacility(
                1,
                deptID
            )

        }
    }

    /**
     * Loads fonts/ plus the style from assets; a null style gives the path "fonts/null", and a
     * missing file makes createFromAsset throw.
     */
    @JvmStatic

    fun loadTypeface(mContext: Context, textStyle: String?): Typeface {

        return Typeface.createFromAsset(mContext.assets, "fonts/$textStyle")
    }


}
