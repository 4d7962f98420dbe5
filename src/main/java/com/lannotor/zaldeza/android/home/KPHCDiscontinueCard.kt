/*
 * Models a home-screen card listing drugs that were discontinued, and runs the background work
 * that hides them. The card keeps a drug list and a context; its inner DiscontinueTask reads that
 * context in all three of its steps. The task shows a loading activity, marks the given drugs
 * INVISIBLE in PILLPREFERENCE with one update, and stores one EditPill log entry per drug. It then
 * broadcasts a card refresh, closes the loading activity and posts a finish task. Parceling writes
 * nothing, so the creator rebuilds a card by reloading the drug list.
 */
package com.lannotor.zaldeza.android.home

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.asynctask.AsyncTaskCoroutine
import app.dao.PillDataAccess
import app.database.PillRepository
import app.home.ui.DiscontinueFinishTask
import app.home.ui.DisplayableItem
import app.listeners.PushNotificationActivity
import app.util3.AppUtils
import app.util3.HardwareIdHelper
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.LogEntryModel
import com.lannotor.zaldeza.model.DiscontinuedDrug
import org.json.JSONException
import org.json.JSONObject
import org.kp.tpmg.mykpmeds.activation.activity.LoadingActivity

class KPHCDiscontinueCard : DisplayableItem, Parcelable {
    /**
     * Set by the activity constructor or by the parcel creator; the no-arg constructor leaves it
     * null.
     */
    @JvmField
    var discontinuedDrugs: List<DiscontinuedDrug>? = null

    /**
     * DiscontinueTask requires this to be null or an Activity, and in onPostExecute an
     * AppCompatActivity; another type makes the cast throw.
     */
    @JvmField
    var context: Context? = null

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun getStatusColor(): Int = 0


    override fun getIconResId(): Int = R.layout.discontinue_kphc_home_card

    override fun getCount(): Int = 1123

    override fun getSortOrder(): Int = R.layout.card_detail_layout_discontinue_kphc

    /**
     * The activity becomes the context, so the task can start and finish the loading screen from
     * it.
     */
    constructor(activity: PushNotificationActivity, drugs: ArrayList<DiscontinuedDrug>) {
        context = activity
        discontinuedDrugs = drugs
    }

    /**
     * Only swaps the context the task will use; it shows nothing itself.
     */
    override fun showDetails(context: Context) {
        this.context = context
    }

    override fun formatLabel(view: View): String {
        return view.context.getString(R.string.kphc_discontinue_card)
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {}

    /**
     * Inner so that every step reads the card's current context field.
     */
    inner class DiscontinueTask : AsyncTaskCoroutine<List<DiscontinuedDrug>?, Void?, Void?>()
    {
        override fun onPreExecute() {
            val activity = context as Activity?
            if (activity != null) {
                val intent = Intent(context, LoadingActivity::class.java)
                // Request code 0 is paired with finishActivity(0) in onPostExecute, which closes
                // this screen.
                activity.startActivityForResult(intent, 0)
            }
        }

        override fun doInBackground(vararg params: List<DiscontinuedDrug>?): Void? {

            PillDataAccess.initialize(context)
            // Hide all discontinued drugs locally in a single update
            val sb = StringBuilder("PILLID IN (")
            val pillIds = ArrayList<String>()

            // params[0] must be non-null here, or the !! throws. Each drug adds one placeholder
            // and one bound id: drugs with ids 5 and 9 give "PILLID IN (?,?)" with arguments
            // ["5","9"].
            for (i in params[0]!!.indices) {
                if (i > 0) {
                    sb.append(",")
                }
                sb.append("?")
                pillIds.add("${params[0]!![i].pillId}")
            }
            sb.append(")")
            val cv = ContentValues()
            cv.put("INVISIBLE", "1")
            // All listed rows are hidden in one statement instead of one update per drug.
            PillRepository.database.update(
                "PILLPREFERENCE",
                cv, sb.toString(), pillIds.toTypedArray()
            )

            // Queue an EditPill request per drug so the change is synced
            val drugList = params[0]
            // A log entry is built and stored for each drug, so there are as many EditPill
            // requests as drugs.
            if (drugList != null) {
                for (drug in drugList) {
                    PillDataAccess.initialize(context)

                    val log = LogEntryModel()
                    log.setDateAdded(System.currentTimeMillis())
                    // The same id goes on the log entry and into the request's replayId, tying the
                    // two together.
                    val requestTime: String? = AppUtils.generateReplayId()
                    log.replyID = requestTime
                    val logJsonObject = JSONObject()
                    val zaldezaRequest = JSONObject()
                    val pillComponent = JSONObject()
                    try {
                        zaldezaRequest.put("apiVersion", "6.0.4")
                        zaldezaRequest.put("action", "EditPill")
                        zaldezaRequest.put("replayId", requestTime)
                        zaldezaRequest.put("language", AppUtils.getLocaleTag())
                        zaldezaRequest.put("deviceToken", "")
                        // The context must be non-null here, or the !! throws.
                        HardwareIdHelper.loadHardwareId(context!!)
                        zaldezaRequest.put("hardwareId", HardwareIdHelper.hardwareId)
                        zaldezaRequest.put("pillId", drug.pillId)
                        PillDataAccess.initialize(context)
                        zaldezaRequest.put("userId", PillRepository.getPrimaryUserId())

                        // The drug's own user becomes targetUserId, while userId is the primary
                        // user, so a drug of another user on this device is addressed correctly.
                        zaldezaRequest.put("targetUserId", drug.userId)
                        zaldezaRequest.put("type", "scheduled")

                        // Nested under preferences, it carries the same INVISIBLE value that the
                        // local update wrote.
                        pillComponent.put("invisible", "1")

                        zaldezaRequest.put("preferences", pillComponent)
                        logJsonObject.put("zaldezaRequest", zaldezaRequest)
                    } catch (e: JSONException) {
                    }
                    log.setEntryJSONObject(logJsonObject, context)
                    PillRepository.insertLogEntry(context, log)
                }
            }
            try {
                // Holds the background step for one second before onPostExecute runs; an interrupt
                // ends the wait early and restores the flag.
                Thread.sleep(1000)

            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            return null

        }

        override fun onPostExecute(result: Void?) {
            val hostContext = context
            if (hostContext != null) {
                // Sent before the loading activity closes, so listeners can reload the cards.
                LocalBroadcastManager.getInstance(hostContext).sendBroadcast(Intent("REFRESH_KPHC_CARDS"))
                val activity = context as AppCompatActivity?
                if (activity != null) {
                    activity.finishActivity(0)
                }
                // Posted to the main looper, so it runs after this method returns.
                Handler(Looper.getMainLooper()).post(DiscontinueFinishTask(this@KPHCDiscontinueCard))
            }
        }

    }

    class KPHCDiscontinueCardCreator : Parcelable.Creator<KPHCDiscontinueCard> {
        /**
         * Parceling writes nothing, so the drug list is loaded again here.
         */
        override fun createFromParcel(source: Parcel): KPHCDiscontinueCard {
            // The parcel carries no state, so an unparcelled card loads the drugs home lists again
            // and has a null context until showDetails sets it.
            return KPHCDiscontinueCard().apply { discontinuedDrugs = HomeCardLayout.loadDiscontinuedDrugs() }
        }

        override fun newArray(size: Int): Array<KPHCDiscontinueCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KPHCDiscontinueCard> = KPHCDiscontinueCardCreator()
    }
}
