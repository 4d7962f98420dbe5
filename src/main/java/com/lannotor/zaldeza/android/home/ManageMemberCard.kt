/*
 * Home card whose detail flow reloads the member list and, once a member update is confirmed,
 * resyncs state and history. showDetails must run first: it sets the context that getTitle,
 * getSubtitle and the dialog code read, and it loads users from the local USER table, which
 * getSubtitle uses to pick its text. When the update reports back through onConfirmResult, -1
 * shows a blocking error dialog, while 0 copies the enabled members into RunTimeData, registers
 * two receivers that unregister themselves, and starts the state, history and daylight-saving
 * work. HistorySyncReceiver ends the flow by marking history sync done, asking for a card refresh
 * and closing the activity with RESULT_OK.
 */
package com.lannotor.zaldeza.android.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.SQLException
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableInt
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.home.ui.DialogClickListener
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import app.config.AppConfig
import app.dao.PillDataAccess
import app.database.PillRepository
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User
import tasks.UpdateRemindersTask
import app.util3.AlarmManagerHelper
import app.util3.AppUtils

class ManageMemberCard() : Parcelable, DisplayableItem, UpdateRemindersTask.Listener {
    /**
     * Set only by showDetails and not parceled, so a card rebuilt from a Parcel throws
     * UninitializedPropertyAccessException on getTitle or getSubtitle until showDetails runs
     * again.
     */
    lateinit var context: Context
    @JvmField var tutorialImageRes: Int = 0
    @JvmField var primaryText: String? = null

    override fun getIconResId(): Int = R.layout.home_card
    override fun getCount(): Int = 1114
    override fun getSortOrder(): Int = R.layout.card_detail_layout_manage_member

    override fun formatLabel(view: View): String =
        view.context.getString(R.string.manage_your_family_medication_card)

    private var secondaryText: String? = null
    /**
     * Fires once per confirmed update: it unregisters itself first, so a repeated broadcast does
     * not run the steps again.
     */
    inner class HistorySyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manageMemberCard = this@ManageMemberCard
            manageMemberCard.context.unregisterReceiver(manageMemberCard.historySyncReceiver)
            ZaldezaRunTime.getInstance().setHistorySyncDone(true)
            LocalBroadcastManager.getInstance(manageMemberCard.context).sendBroadcast(Intent("REFRESH_KPHC_CARDS"))
            (manageMemberCard.context as AppCompatActivity).finishActivity(0)
            val mainHandler = Handler(Looper.getMainLooper())
            // Posting to the main looper lets setResult and finish run after onReceive returns,
            // and any exception thrown there is ignored.
            mainHandler.post {
                try {
                    (manageMemberCard.context as AppCompatActivity).setResult(Activity.RESULT_OK)
                    (manageMemberCard.context as AppCompatActivity).finish()
                } catch (e: Exception) {
                }
            }
        }
    }

    private var historySyncReceiver: HistorySyncReceiver = HistorySyncReceiver()


    class HomeRefreshReceiver : BroadcastReceiver() {

        // Expects the delivering context to be a HomeContainerActivity. The expiry dialog is
        // skipped when that activity is finishing, but the receiver unregisters itself either way,
        // so it handles one broadcast per registration.
        override fun onReceive(context: Context, intent: Intent) {
            val containerActivity = context as HomeContainerActivity
            if (!containerActivity.isFinishing) {
                AppUtils.showSessionExpiryDialog(context,
                        AlarmManagerHelper.getExpiryMessage(context.applicationContext))
            }
            LocalBroadcastManager.getInstance(containerActivity.applicationContext).unregisterReceiver(this)
        }
    }


    private var homeRefreshReceiver: HomeRefreshReceiver = HomeRefreshReceiver()

    companion object CREATOR : Parcelable.Creator<ManageMemberCard> {
        override fun createFromParcel(parcel: Parcel): ManageMemberCard =
                ManageMemberCard(parcel)

        override fun newArray(size: Int): Array<ManageMemberCard?> = arrayOfNulls(size)
    }

    /**
     * Has a side effect: it also stores the tutorial drawable in tutorialImageRes, so that value
     * is parceled only after this has been called.
     */
    override fun getStatusColor(): Int {
        tutorialImageRes = R.drawable.card_tutorial_5
        return tutorialImageRes
    }

    override fun getTitle(): String {
        return context.getString(R.string.card_title_manage_from_phone)
    }

    override fun getSubtitle(): String {
        // The second description is chosen only when exactly one user was loaded and the host is
        // HomeCardDetailActivity. When users is null or holds, say, 2 entries, the generic
        // description is used.
        return if (users?.size == 1 && context is HomeCardDetailActivity) {
            val desc = context.getString(R.string.card_manage_member_second_description)
            String.format(desc, "https://members.example/health/mycare/consumer/myprofilehome/myprofile/act-for-family-members")
        } else {
            context.getString(R.string.card_manage_member_description)
        }
    }

    /**
     * Writes an int and then two strings; the Parcel constructor must read them back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tutorialImageRes)
        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val observableCount = ObservableInt()

    @JvmField
    var users: MutableList<User>? = null

    constructor(parcel: Parcel) : this() {
        tutorialImageRes = parcel.readInt()
        primaryText = parcel.readString()
        secondaryText = parcel.readString()
    }

    override fun showDetails(context: Context) {
        this.context = context

        PillRepository.getInstance(context)
        var users: ArrayList<User> = ArrayList()
        var cursor: Cursor? = null
        try {
            // DISTINCT with ORDER BY USERTYPE, FIRSTNAME yields one row per member, grouped by
            // user type.
            cursor = PillRepository.database.rawQuery("SELECT DISTINCT USERID,USERTYPE,RELATIONDESC,RELID,NICKNAME,DISPLAYNAME,FIRSTNAME,LASTNAME,MIDDLENAME,ENABLED,LASTSYNCTOKEN,MRN,GENDER from USER ORDER BY USERTYPE,FIRSTNAME", null)
            // If the query throws an SQLException, users keeps whatever was added before the
            // failure, possibly nothing, and is still assigned below.
            PillRepository.addUsersFromCursor(users, cursor)
        } catch (sqle: SQLException) {

            sqle.message
        } finally {
            if (cursor != null && !cursor.isClosed) {
                try {
                    cursor.close()
                } catch (ex: Exception) {
                    AppConfig.osRelease
                    ex.message
                }
            }
        }
        // With zero or one user there is nothing to sort.
        if (users.size > 1) {
            AppUtils.sortUsers(users)
        }
        this.users = users
    }

    /** The member update's answer: 0 when the service took it, -1 when it did not. */
    override fun onConfirmResult(action: Int) = onDialogResult(action)

    fun onDialogResult(which: Int) {
        when (which) {
            -1 -> {
                (context as HomeCardDetailActivity).finishActivity(0)
                val builder = AlertDialog.Builder(context)
                builder.setMessage(context.getString(R.string.no_internet_connection))
                builder.setTitle(context.getString(R.string.unable_to_update))
                builder.setCancelable(false)
                builder.setPositiveButton(context.getString(R.string.ok_text), DialogClickListener(0))
                val alert = builder.create()
                // The dialog is stored and shown only while the activity is not finishing. The
                // safe call on the button leaves its color unchanged when the button is not found.
                if (!(context as HomeCardDetailActivity).isFinishing) {
                    RunTimeData.getInstance().alertDialogInstance = alert
                    alert.show()
                }
                val btnPositive = alert.findViewById<Button>(android.R.id.button1)
                btnPositive?.setTextColor(context.getColor(R.color.kp_theme_blue))
            }
            0 -> {
                // Snapshots the active users and enabled user ids into RunTimeData before any
                // download starts.
                RunTimeData.getInstance().enabledUsersList = PillDataAccess.getInstance(context).activeUsers
                RunTimeData.getInstance().selectedUsersList = PillDataAccess.getInstance(context).enabledUserIds
                val intentFilter = IntentFilter()
                intentFilter.addAction("REFRESH_KPHC_FOR_MANAGE_MEMBERS_SELECTION")
                val SDK_INT = Build.VERSION.SDK_INT
                // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
                // two-argument registerReceiver.
                if (SDK_INT >= 33) {
                    // Registered before the downloads start, so the selection broadcast that
                    // closes this flow cannot arrive before the receiver is listening.
                    context.registerReceiver(historySyncReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(historySyncReceiver, intentFilter)
                }
                StateDownloadIntentService.isRunning = false
                // Pending log entries are uploaded before the new state download starts.
                if (PillDataAccess.hasLogEntries()) {
                    StateDownloadIntentService.uploadLogEntries(context.applicationContext)
                }
                val receiverManager = LocalBroadcastManager.getInstance(context)
                val hfilter = IntentFilter()
                receiverManager.registerReceiver(homeRefreshReceiver, hfilter)
                // Flags the downloads that follow as started from this card.
                RunTimeData.getInstance().isCallFromManageMembers = true
                StateDownloadIntentService.startStateDownload(context.applicationContext)
                StateDownloadIntentService.requestHistory(context.applicationContext)
                val applicationContext = context.applicationContext
                try {
                    val intent = Intent(applicationContext, StateDownloadIntentService::class.java)
                    intent.action = "com.lannotor.zaldeza.service.getstate.action.DaylightSavingCheck"
                    applicationContext.startService(intent)
                } catch (e: Exception) {
                    // the daylight saving check is skipped if the service cannot be started
                }
            }
        }
    }
}
