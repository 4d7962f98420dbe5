package app.util3

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import java.io.Serializable

/**
 * The drug name database: table Medication, one row per variant of a drug. [database] stays null
 * when the file can't be opened.
 */
class FDADrugDatabase(context: Context) {
    @JvmField val database: SQLiteDatabase? = try {
        context.openOrCreateDatabase("fda_drugs.db", Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE IF NOT EXISTS Medication (brandName TEXT, genericName TEXT, medForm TEXT, "
                    + "medFormType TEXT, medType TEXT, ndc TEXT, route TEXT, strength TEXT, unit TEXT)")
        }
    } catch (e: SQLiteException) {
        null
    }

    /**
     * One variant as the picker lists it, e.g. "Lisinopril 10 mg tablet oral".
     */
    class DatabaseDrugVariant(val drugName: String?, val medFormType: String?, val route: String?,
                              val strength: String?, val unit: String?) : Serializable {
        override fun toString(): String =
            listOf(drugName, strength, unit, medFormType, route).filter { !it.isNullOrBlank() }.joinToString(" ")
    }
}
