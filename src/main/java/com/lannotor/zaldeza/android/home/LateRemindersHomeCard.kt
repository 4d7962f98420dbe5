package com.lannotor.zaldeza.android.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.asynctask.AsyncTaskCoroutine
import app.dao.PillDataAccess
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import java.util.Date

/**
 * Home card for reminders whose time has passed: all late drugs are taken or skipped at once.
 * Skip goes through the skip alert, whose OK broadcast reaches skipActionReceiver. Nothing is
 * parceled; the restored card takes the drugs again from ZaldezaRunTime's passed reminders.
 */
class LateRemindersHomeCard() : Parcelable, DisplayableItem {
    @JvmField
    var context: Context? = null

    @JvmField
    var lateDrugs: List<@JvmSuppressWildcards Drug>? = null

    /** Drug names, shown as the detail card's title. */
    @JvmField
    var title: String? = null

    /** Reminder time of the first late drug, shown on the home card. */
    @JvmField
    var cardStatus: String? = null

    /**
     * Registered for each skip click; on the alert's OK it unregisters itself and skips the drugs.
     */
    @JvmField
    val skipActionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
            if ("OK" == intent.getStringExtra("action")) {
                ReminderActionTask().execute(2)
            }
        }
    }

    constructor(drugs: List<Drug>) : this() {
        lateDrugs = drugs
    }

    override fun getIconResId(): Int = R.layout.late_reminders_home_card
    override fun getCount(): Int = 1119
    override fun getSortOrder(): Int = R.layout.card_detail_layout_late_reminders

    override fun formatLabel(view: View): String? = title

    override fun getStatusColor(): Int = 0

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun showDetails(context: Context) {
        this.context = context
        val drugs = lateDrugs ?: return
        title = drugs.mapNotNull { it.name }.joinToString(", ")
        val time = drugs.firstOrNull()?.scheduledTime
        cardStatus = if (time == null) null else DateFormat.getTimeFormat(context).format(Date(time.gmtMilliseconds))
    }

    /**
     * Saves action 2 as skipped and any other as taken for all late drugs, asks the home screen to
     * refresh its reminders and closes the detail screen when the card is shown there.
     */
    inner class ReminderActionTask : AsyncTaskCoroutine<Int?, Void?, Void?>() {
        override fun doInBackground(vararg params: Int?): Void? {
            val context = context ?: return null
            val drugs = lateDrugs ?: return null
            PillDataAccess.initialize(context)
            if (params[0] == 2) {
                PillDataAccess.skipPillsInSession(drugs, ZaldezaTime.now(), context, "Home Card")
            } else {
                PillDataAccess.takePillsInSession(drugs, context, "Home Card")
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            val context = context ?: return
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("REFRESH_CURRENT_REMINDERS"))
            if (context is HomeCardDetailActivity) {
                context.setResult(Activity.RESULT_OK)
                context.finish()
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<LateRemindersHomeCard> {
        override fun createFromParcel(parcel: Parcel): LateRemindersHomeCard =
            LateRemindersHomeCard(ZaldezaRunTime.getInstance().getmPassedRemindersMap().values.flatten())

        override fun newArray(size: Int): Array<LateRemindersHomeCard?> = arrayOfNulls(size)
    }
}
