/*
 * Home card for an overdue refill reminder: it formats the overdue date and acknowledges the
 * reminder through OverdueReminderTask. onPreExecute opens LoadingActivity, doInBackground updates
 * the reminder locally and stores the server request as a log entry, and onPostExecute closes the
 * loading screen and posts a view update. context is set only by showDetails, so without it the
 * task changes the reminder fields but writes neither to the database nor to the log.
 */
package com.lannotor.zaldeza.android.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.asynctask.AsyncTaskCoroutine
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder
import com.lannotor.zaldeza.database.model.LogEntryModel
import app.dao.PillDataAccess
import app.database.PillRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.listeners.ViewUpdateRunnable
import org.json.JSONObject
import org.kp.tpmg.mykpmeds.activation.activity.LoadingActivity
import app.refill.RefillUtils
import app.lorlerel.RefillReminderRepository
import app.util3.HardwareIdHelper

/**
 * reminder and position are parceled along with the text fields; the no-arg constructor leaves
 * reminder null and position 0.
 */
class RefillReminderOverdueCard(@JvmField var reminder: RefillReminder?, @JvmField var position: Int) : Parcelable, DisplayableItem {
    @JvmField var context: Context? = null
    @JvmField var reminderType: Int = 0
    @JvmField var reminderText: String? = null
    @JvmField var extraText: String? = null


    override fun getIconResId(): Int = R.layout.refill_reminder_overdue_card

    override fun getCount(): Int = 1121

    override fun getSortOrder(): Int = R.layout.card_detail_layout_refill_reminder

    override fun formatLabel(view: View): String = view.resources.getString(R.string.refill_reminder_overdue_card)

    companion object CREATOR : Parcelable.Creator<RefillReminderOverdueCard> {
        override fun createFromParcel(parcel: Parcel): RefillReminderOverdueCard =
                RefillReminderOverdueCard(parcel)

        override fun newArray(size: Int): Array<RefillReminderOverdueCard?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the Parcel constructor: int, two strings, the serialized
     * reminder, then position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reminderType)
        dest.writeString(reminderText)
        dest.writeString(extraText)
        dest.writeSerializable(reminder)
        dest.writeInt(position)
    }

    override fun getStatusColor(): Int = 0

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = context?.getString(R.string.card_refill_reminder_description)?.let { it.toString() }

    override fun showDetails(context: Context) {
        this.context = context
    }

    constructor(parcel: Parcel) : this(null as RefillReminder?, 0) {
        reminderType = parcel.readInt()
        reminderText = parcel.readString()
        extraText = parcel.readString()
        reminder = parcel.readSerializable() as RefillReminder?
        position = parcel.readInt()
    }

    constructor() : this(null, 0)

    /**
     * overdueReminderDate holds seconds, so "1700000000" becomes 1700000000000 ms. A missing
     * reminder or date gives -1 ms. A non-numeric value, such as the "null" written on
     * acknowledgement, makes toLong throw NumberFormatException. The text is formatted in
     * Locale.US and then upper-cased, so month names come out in capitals.
     */
    fun formatOverdueDate(formatString: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = reminder?.overdueReminderDate?.toLong()?.times(1000L) ?: -1L
        val formatter = SimpleDateFormat(formatString, Locale.US)
        return formatter.format(calendar.time).uppercase(Locale.getDefault())
    }

    inner class OverdueReminderTask : AsyncTaskCoroutine<Void?, Void?, Void?>() {

        override fun doInBackground(vararg params: Void?): Void? {
            reminder?.let { selectedReminder ->
                selectedReminder.apply {
                    // Acknowledging moves the overdue date into lastAcknowledgeDate and clears the
                    // overdue date to the literal string "null".
                    lastAcknowledgeDate = overdueReminderDate
                    overdueReminderDate = "null"
                    // The offset is in ms and divided by 1000; an offset of -28800000 ms is stored
                    // as "-28800".
                    lastAcknowledgeTzSecs = ((TimeZone.getDefault().getOffset(Calendar.getInstance().timeInMillis)) / 1000).toString()
                }
                context?.let { refillReminderContext ->
                    if (RefillReminderRepository.instance == null) {
                        RefillReminderRepository.instance = RefillReminderRepository(refillReminderContext.applicationContext)
                    }
                    RefillReminderRepository.instance?.dbUtils?.acknowledgeRefillReminder(selectedReminder)
                }
                val inputJsonObject = context?.let { requestContext ->
                    HardwareIdHelper.loadHardwareId(requestContext)
                    val hardwareId = HardwareIdHelper.hardwareId
                    val json = JSONObject()
                    val request = JSONObject()
                    try {
                        val tzSecs = RefillUtils.getTzOffsetSecs().toString()
                        request.put("reminderGuid", selectedReminder.reminderGuid)
                        PillDataAccess.getInstance(requestContext)
                        request.put("userId", PillRepository.getPrimaryUserId())
                        request.put("next_reminder_date", RefillUtils.toServerDate(selectedReminder.nextReminderDate))
                        request.put("next_reminder_tz_secs", tzSecs)
                        request.put("overdue_reminder_date", "null")
                        request.put("overdue_reminder_tz_secs", tzSecs)
                        request.put("last_acknowledge_date", RefillUtils.toServerDate(selectedReminder.lastAcknowledgeDate))
                        request.put("last_acknowledge_tz_secs", tzSecs)
                        request.put("action", "AcknowledgeRefillReminder")
                        // If a client field fails, the inner catch still lets the request be
                        // attached under zaldezaRequest.
                        try {
                            request.put("language", RefillUtils.getLanguage())
                            request.put("clientVersion", RefillUtils.getAppVersion(requestContext))
                            request.put("partnerId", "YOUR_PARTNER_ID")
                            request.put("apiVersion", RefillUtils.getAppVersion(requestContext))
                            request.put("hardwareId", hardwareId)
                            request.put("replayId", RefillUtils.generateReplayId())
                        } catch (e: Exception) {
                        }
                        json.put("zaldezaRequest", request)
                    } catch (e: Exception) {
                    }
                    json.toString()
                    json
                }
                // If building the request failed before it was attached, or context was null,
                // replayId is null and no log entry is written.
                val replayId = inputJsonObject?.optJSONObject("zaldezaRequest")?.optString("replayId")
                if (!RefillUtils.isNullOrEmpty(replayId)) {
                    val log = LogEntryModel()
                    log.dateAdded = System.currentTimeMillis()
                    log.replyID = replayId
                    // The request is stored as a log entry keyed by its replayId.
                    log.setEntryJSONObject(inputJsonObject, context)
                    PillDataAccess.getInstance(context)
                    PillRepository.insertLogEntry(context, log)
                }
            }
            try {
                // Keeps the loading screen up for at least a second. When interrupted, the
                // interrupt flag is restored rather than lost.
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            return null
        }


        override fun onPostExecute(void: Void?) {
            (context as AppCompatActivity?)?.finishActivity(0)
            val handler = Handler(Looper.getMainLooper())
            handler.post(ViewUpdateRunnable(this@RefillReminderOverdueCard))
        }

        override fun onPreExecute() {
            (context as Activity?)?.startActivityForResult(
                    Intent(context, LoadingActivity::class.java), 0)
        }
    }

}
