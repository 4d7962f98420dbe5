package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import android.view.View
import androidx.activity.k_2
import app.asynctask.AsyncTaskCoroutine
import app.dao.PillDataAccess
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import java.util.Date

/**
 * Home card for the reminder due now: the drugs of one reminder time (milliseconds), taken,
 * skipped, postponed or taken earlier all at once. Only the reminder time is parceled; the drugs
 * are looked up again in ZaldezaRunTime's current reminders.
 */
class CurrentReminderCard() : Parcelable, DisplayableItem {
    @JvmField
    var context: Context? = null

    @JvmField
    var reminderTime: Long = 0

    @JvmField
    var drugs: ArrayList<Drug> = ArrayList()

    /** Number of drugs in the reminder. */
    @JvmField
    var count: Int = 0

    /** Time picked for taken earlier, in GMT seconds. */
    @JvmField
    var selectedTime: Long = 0

    /** Postpone picked for remind later, in seconds. */
    @JvmField
    var postponeSeconds: Long = 0

    /** Last action applied: 0 none, 1 taken, 2 skipped, 3 postponed, 4 taken earlier. */
    private var status: Int = 0

    constructor(reminderTime: Long, drugs: ArrayList<Drug>) : this() {
        this.reminderTime = reminderTime
        this.drugs = drugs
        count = drugs.size
    }

    override fun getIconResId(): Int = R.layout.current_reminder_home_card
    override fun getCount(): Int = 1120
    override fun getSortOrder(): Int = R.layout.card_detail_layout_current_reminder

    override fun formatLabel(view: View): String? = getTitleText()

    override fun getStatusColor(): Int = 0

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun showDetails(context: Context) {
        this.context = context
    }

    fun getStatus(): Int = status

    fun hasMultipleReminders(): Boolean = drugs.size > 1

    fun getTitleText(): String = drugs.mapNotNull { it.name }.joinToString(", ")

    fun getSubtitleText(): String = drugs.mapNotNull { it.dose }.joinToString(", ")

    fun getTimeText(): String? {
        val context = context ?: return null
        return DateFormat.getTimeFormat(context).format(Date(reminderTime))
    }

    fun onTakeClick(view: View) {
        RefreshTask().execute(1)
    }

    fun onSkipClick(view: View) {
        RefreshTask().execute(2)
    }

    /**
     * Clears the picks of an earlier dialog before the remind-later or taken-earlier dialog opens.
     */
    fun prepareForAction() {
        selectedTime = 0
        postponeSeconds = 0
    }

    /**
     * Saves the action (1 taken, 2 skipped, 3 postponed by postponeSeconds, 5 taken earlier at
     * selectedTime) for every drug of the card, then asks the home screen to refresh its current
     * reminders.
     */
    inner class RefreshTask : AsyncTaskCoroutine<Int?, Void?, Void?>() {
        override fun doInBackground(vararg params: Int?): Void? {
            val context = context ?: return null
            val action = params[0] ?: 0
            PillDataAccess.initialize(context)
            when (action) {
                1 -> PillDataAccess.takePillsInSession(drugs, context, "Home Card")
                2 -> PillDataAccess.skipPillsInSession(drugs, ZaldezaTime.now(), context, "Home Card")
                3 -> PillDataAccess.postponePills(drugs, postponeSeconds, context, "Home Card")
                5 -> PillDataAccess.alertTakenEarlierWithHost(drugs, ZaldezaTime(selectedTime), context, "Home Card")
            }
            status = if (action == 5) 4 else action
            for (drug in drugs) {
                drug.setmAction(status)
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            Handler(Looper.getMainLooper()).post(k_2(this@CurrentReminderCard, 7))
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(reminderTime)
    }

    companion object CREATOR : Parcelable.Creator<CurrentReminderCard> {
        override fun createFromParcel(parcel: Parcel): CurrentReminderCard {
            val time = parcel.readLong()
            return CurrentReminderCard(time, ZaldezaRunTime.getInstance().getmCurrentRemindersMap()[time] ?: ArrayList())
        }

        override fun newArray(size: Int): Array<CurrentReminderCard?> = arrayOfNulls(size)
    }
}
