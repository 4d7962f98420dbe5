/*
 * Loads the as-needed drugs with alerts from the database that PillDataAccess names into one
 * reused list, which callers can share through the companion's instance.
 */
package app.medication

import android.annotation.SuppressLint
import android.content.Context
import app.dao.PillDataAccess
import com.lannotor.zaldeza.model.Drug

class DrugRepository(context: Context) {
    private val controller: PillDataAccess

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: DrugRepository? = null
    }

    var drugs: ArrayList<Drug>

    init {
        PillDataAccess.initialize(context)
        controller = PillDataAccess.getInstance()
        drugs = ArrayList()
    }

    /**
     * Clears and refills the same drugs list and returns it, so any earlier returned reference
     * changes too; an empty database name leaves the list empty.
     */
    fun fetchDrugs(): ArrayList<Drug> {
        val databaseName: String = PillDataAccess.getDatabaseName()
        drugs.clear()
        if (!"".equals(databaseName, ignoreCase = true)) {
            val fetch: ArrayList<Drug> = PillDataAccess.getAsNeededWithAlertDrugs(databaseName)
            if (fetch.isNotEmpty()) {
                drugs.addAll(fetch)
            }
        }
        return drugs
    }
}
