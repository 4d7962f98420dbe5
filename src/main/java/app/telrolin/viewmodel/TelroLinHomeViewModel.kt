/*
 * Loads the current member's as-needed-with-alert drugs on the IO dispatcher and keeps those whose
 * notify-after value is not -1. It ranks each drug by dose state, sorts the list and posts it to
 * the drugs LiveData. getTaperingMedAlerts starts this load in viewModelScope, so it is cancelled
 * when the ViewModel is cleared. openTaperingMedDetails opens the detail screen for one drug.
 */
package app.telrolin.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.PillDataAccess
import app.listeners.PushNotificationActivity
import app.util3.AppUtils
import app.util3.ComparatorChain
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import com.lannotor.zaldeza.model.Drug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zaldeza.dose.DoseUtils

class TelroLinHomeViewModel(var mContext: PushNotificationActivity) : ViewModel() {

    val drugs = MutableLiveData<List<Drug>>()
    /**
     * PillDataAccess.initialize must run before instance is read, and this initializer does both
     * at construction.
     */
    private val repository: PillDataAccess = run {
        PillDataAccess.initialize(mContext)
        PillDataAccess.instance
    }
    val loading = MutableLiveData<Boolean>()

    /**
     * The extras carry the drug's guid, its user id and the launch type, with isFromHome set to
     * true.
     */
    fun openTaperingMedDetails(launchType: Int, drug: Drug) {
        val intent = Intent(mContext, TaperingMedDetailsActivity::class.java)
        intent.putExtra("pill_id", drug.guid)
        intent.putExtra("userId", drug.userID)
        intent.putExtra("launch_type", launchType)
        intent.putExtra("isFromHome", true)
        mContext.startActivity(intent)
    }

    suspend fun getAllDrugs() {
        withContext(Dispatchers.IO) {
            val listToDisplay: MutableList<Drug> = ArrayList()
            val currentMember = PillDataAccess.getDatabaseName()
            var pills: List<Drug> = ArrayList()
            // An empty member name skips the query, so pills stays empty and an empty list is
            // posted.
            if (!"".equals(currentMember, ignoreCase = true)) {
                pills = PillDataAccess.getAsNeededWithAlertDrugs(currentMember)
            }
            if (pills.isNotEmpty()) {
                val asNeededWithAlertsPills: MutableList<Drug> = ArrayList()
                for (pill in pills) {
                    var notifyAfter: Long
                    // A non-blank notifyAfterUnixEpoch preference takes priority over the stored
                    // notify-after. A non-numeric preference string makes toLong throw
                    // NumberFormatException, which ends the load.
                    notifyAfter =
                        if (!AppUtils.isBlank(pill.preferences.getPreference("notifyAfterUnixEpoch"))) {
                            val notifyAfterForEachPill: String =
                                pill.preferences.getPreference("notifyAfterUnixEpoch")
                            notifyAfterForEachPill.toLong()
                        } else {
                            pill._notifyAfter.gmtSeconds
                        }
                    if (notifyAfter != -1L) {
                        asNeededWithAlertsPills.add(pill)
                    }
                }
                // This copy holds the same Drug objects, so assigning taperingMedOrder below
                // changes those objects.
                val drugs: MutableList<Drug> = ArrayList(asNeededWithAlertsPills)
                for (drug in drugs) {
                    // Order is 1 when a dose is recorded. Otherwise it is 0 when
                    // isEpochBeforeNow(notifyAfter) holds and 2 when it does not. For example, a
                    // drug with no recorded dose whose check returns true gets 0.
                    val notifyAfter = DoseUtils.getNotifyAfterSeconds(drug)
                    if (DoseUtils.hasRecordedDose(mContext, drug)) {
                        drug.taperingMedOrder = 1
                    } else {
                        if (DoseUtils.isEpochBeforeNow(notifyAfter)) {
                            drug.taperingMedOrder = 0
                        } else {
                            drug.taperingMedOrder = 2
                        }
                    }
                }
                // Comparators are added in this order: tapering order, then notify-after, then
                // alphabetical name.
                val comparatorChain = ComparatorChain<Drug>()
                comparatorChain.addComparator(Drug.ByTaperingMedOrderComparator())
                comparatorChain.addComparator(Drug.ByTaperingMedNotifyAfterComparator())
                comparatorChain.addComparator(Drug.AlphabeticalByNameComparator())
                drugs.sortWith(comparatorChain)
                listToDisplay.addAll(drugs)
            }
            // Outside the if block, drugs refers to the LiveData property, not to the local sorted
            // list; this IO thread posts it to the main thread.
            drugs.postValue(listToDisplay)
        }
    }

    /**
     * Returns at once; callers observe drugs for the result.
     */
    fun getTaperingMedAlerts() {
        viewModelScope.launch {
            getAllDrugs()
        }
    }
}
