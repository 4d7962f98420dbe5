/*
 * Runs one job chosen by kind and casts target and payload to the types that branch needs. Kind 1
 * shows the soft keyboard in AddOrEditMedicationActivity. Kind 3 loads a history edit event and
 * its pill image. Every other kind signs out and switches the app environment. Kind 2 counts
 * reminder-enabled overdue drugs that are due this minute for a primary or secondary reminder,
 * have no history event and are newer than the missed-dose check. It then posts a notification or
 * raises an in-app reminder, re-arms the alarm and quits its HandlerThread, sharing state through
 * NotificationUtil statics and the RunTimeData singleton.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity
import com.lannotor.zaldeza.android.NotificationBarInternalBroadcastHandler
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.database.model.HistoryEditEvent
import com.lannotor.zaldeza.kotlin.history.HistoryDetailActivity
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaTime
import app.config.AppConfig
import app.dao.PillDataAccess
import environment.BuildInfo
import app.drugs.DrugImageLoader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref
import app.auth.session.LoginViewModel
import app.auth.session.resetRememberMeAction
import app.auth.session.sessionSignOutAction
import app.network3.NetworkConfig
import org.kp.tpmg.mykpmeds.activation.envswitch.EnvironmentSwitchActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.dialogs.PrefsHelper
import app.listeners.SessionState
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import app.util3.NotificationUtil

/** Runs one of several deferred actions, selected by [kind], on [target] and [payload]. */
class l_2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) : Runnable {
    /**
     * The casts in each branch are the contract with callers: a target or payload of another type
     * throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            1 -> {
                // Flag 0 passes no SHOW_ flags; payload must be a View of that activity.
                val imm = (target as AddOrEditMedicationActivity).getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(payload as View, 0)
            }
            2 -> {
                val context = target as Context
                // The payload HandlerThread is quit at the end of this branch, so it serves only
                // this one check.
                val handlerThread = payload as HandlerThread
                val mgr = AlarmManagerHelper.getInstance(context)
                val state = mgr.loadState(context)
                val drugs = AppUtils.getOverdueDrugs(context)
                val filtered = AppUtils.filterRemindersEnabled(drugs)
                // The static due flags and reminderTime are reset before the loop, so they
                // describe only this run; the flags later decide which refresh broadcasts go out.
                NotificationUtil.secondaryReminderDue = false
                NotificationUtil.primaryReminderDue = false
                NotificationUtil.reminderTime = ZaldezaTime.now()
                var reminderCount = 0
                // Drugs without an overdueDate are skipped. Matching works on whole minutes, so a
                // check anywhere inside the due minute counts: a drug due 08:00:00 matches a check
                // at 08:00:45 but not one at 08:01:05.
                for (d in filtered) {
                    if (d.overdueDate != null) {
                        PillDataAccess.initialize(context)
                        PillDataAccess.initialize(context)
                        val secondarySeconds = PillDataAccess.getSecondaryReminderPeriod(PillDataAccess.getPrimaryUserId())
                        // The secondary time is built from the overdue date and the primary user's
                        // secondary reminder period.
                        val secondaryReminderDate = ZaldezaTime(d.overdueDate, secondarySeconds)
                        // A primary match records this drug's overdue date as the reminder time in
                        // both NotificationUtil and RunTimeData; with several matches the last
                        // drug in the list wins.
                        if (ZaldezaTime.now().getContainingMinute() == d.overdueDate.getContainingMinute()) {
                            secondaryReminderDate.getGmtSeconds()
                            NotificationUtil.reminderTime = d.overdueDate
                            RunTimeData.getInstance().reminderZaldezaTime = d.overdueDate
                            NotificationUtil.primaryReminderDue = true
                        }
                        // A secondary match also stores the overdue date as the reminder time,
                        // plus the secondary time, so the notification text below shows the
                        // original due time.
                        if (ZaldezaTime.now().getContainingMinute() == secondaryReminderDate.containingMinute) {
                            ZaldezaTime.now().getContainingMinute()
                            RunTimeData.getInstance().reminderZaldezaTime = d.overdueDate
                            RunTimeData.getInstance().secondaryReminderZaldezaTime = secondaryReminderDate
                            NotificationUtil.secondaryReminderDue = true
                        }
                        // Only drugs due now for either reminder are counted, and only if no
                        // history event exists for that minute and drug.
                        if (ZaldezaTime.now().getContainingMinute() == d.overdueDate.getContainingMinute() || ZaldezaTime.now().getContainingMinute() == secondaryReminderDate.containingMinute) {
                            PillDataAccess.initialize(context)
                            val overdueGuid = d.guid
                            // The history key is the due minute turned back into seconds, e.g.
                            // containing minute 28333333 gives 1699999980, so every second within
                            // that minute yields the same key.
                            val overdueGmtSec = d.overdueDate.getContainingMinute() * 60
                            if (!PillDataAccess.hasHistoryEvent(java.lang.Long.toString(overdueGmtSec), overdueGuid)) {
                                // A drug counts unless its missedDosesLastChecked preference
                                // parses and the overdue date is not after it; a missing, blank or
                                // unparsable value leaves the drug counted.
                                var lastChecked = true
                                if (d.preferences != null) {
                                    val value = d.preferences.getPreference("missedDosesLastChecked")
                                    if (!AppUtils.isBlank(value)) {
                                        try {
                                            val missedDoseLastChecked = ZaldezaTime(value.toLong())
                                            lastChecked = d.overdueDate.after(missedDoseLastChecked)
                                        } catch (e: Exception) {
                                            e.message
                                        }
                                    }
                                }
                                if (lastChecked) {
                                    reminderCount++
                                }
                            }
                        }
                    }
                }
                // Nothing is shown when no drug counted, but the alarm is still re-armed below.
                if (reminderCount > 0) {
                    // With a ready session the reminder goes to the notification bar; otherwise it
                    // is handled in the app through broadcasts and a dialog.
                    if (SessionState.getInstance().ready) {
                        AppUtils.registerNotificationReceiver(context)
                        RunTimeData.getInstance().setNotificationGenerated(true)
                        PillDataAccess.initialize(context)
                        val prefsHelper = PrefsHelper.getInstance(context)
                        // Pending passed reminders are reset to zero and the late-reminder flag is
                        // cleared before the new notification is posted.
                        prefsHelper.putString("PendingPassedReminders", "0", false)
                        prefsHelper.putBoolean("launchingLateRemindersAfterCurrent", false, false)
                        val startTaskIntent = Intent(context, NotificationBarInternalBroadcastHandler::class.java)
                        startTaskIntent.removeExtra("com.lannotor.zaldeza.NOTIFICATION_BAR_TYPE")
                        startTaskIntent.putExtra("com.lannotor.zaldeza.NOTIFICATION_BAR_TYPE", "com.lannotor.zaldeza.OVERDUE_DRUG_TAPPED")
                        // PendingIntent matching ignores extras but compares actions, so the
                        // timestamp suffix keeps this intent from matching an earlier one whose
                        // extras FLAG_UPDATE_CURRENT would overwrite.
                        startTaskIntent.action = "com.lannotor.zaldeza.OVERDUE_DRUG_TAPPED" + System.currentTimeMillis()
                        val builder = NotificationCompat.Builder(context, "KP_MYMEDS_CHANNEL")
                        // Auto-cancel is off, so tapping the notification does not remove it.
                        builder.setAutoCancel(false)
                        builder.setContentTitle(context.getString(R.string.med_reminder_notification_title))
                        var formatter: DateFormat? = SimpleDateFormat("h:mm a") //$NON-NLS-1$
                        val reminderDate = Calendar.getInstance() as Calendar
                        // The text shows the primary reminder time and falls back to the secondary
                        // time; if neither is set, the calendar keeps the current time. The
                        // pattern h:mm a gives e.g. 8:05 PM.
                        if (RunTimeData.getInstance().reminderZaldezaTime != null) {
                            reminderDate.timeInMillis = RunTimeData.getInstance().reminderZaldezaTime.getGmtMilliseconds()
                        } else if (RunTimeData.getInstance().secondaryReminderZaldezaTime != null) {
                            reminderDate.timeInMillis = RunTimeData.getInstance().secondaryReminderZaldezaTime.getGmtMilliseconds()
                        }
                        val text = formatter!!.format(reminderDate.time)
                        builder.setContentText(String.format(context.getString(R.string.reminder_notification_message), text))
                        val icon_reminder = R.drawable.icon_notification
                        // The builder's settings below go into the notification built when notify
                        // is called.
                        builder.setSmallIcon(icon_reminder)
                        val def_color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
                        builder.setColor(def_color)
                        // The reminder time in GMT seconds also serves as the notification id
                        // (1700000000 fits in an Int). The same id goes into the tap intent and
                        // both action intents, so they refer to this notification; 0 is used when
                        // no reminder time is set.
                        val notificationid = if (RunTimeData.getInstance().reminderZaldezaTime != null) {
                            RunTimeData.getInstance().reminderZaldezaTime.getGmtSeconds().toInt()
                        } else {
                            0
                        }
                        startTaskIntent.removeExtra("id")
                        startTaskIntent.putExtra("id", notificationid)
                        AppUtils.refreshReminders(context, filtered)
                        val markTakenStringId: String? = "Taken"
                        // The Taken and Skipped buttons use a transparent icon and literal labels,
                        // each with an action intent keyed by the notification id.
                        builder.addAction(R.drawable.transparent_color_drawable, markTakenStringId, NotificationUtil.buildActionIntent(context, notificationid, markTakenStringId))

                        val markTakenStringId2: String? = "Skipped"
                        builder.addAction(R.drawable.transparent_color_drawable, markTakenStringId2, NotificationUtil.buildActionIntent(context, notificationid, markTakenStringId2))

                        builder.setWhen(System.currentTimeMillis())
                        var formatter2: DateFormat? = SimpleDateFormat("h:mm a") //$NON-NLS-1$
                        val reminderDate2 = Calendar.getInstance()
                        // The ticker counts filtered drugs whose overdue time equals the reminder
                        // time to the millisecond: two drugs both due at 8:00 PM select the plural
                        // reminders message, one selects the singular.
                        var numberOfReminders = 0
                        if (RunTimeData.getInstance().reminderZaldezaTime != null) {
                            var i = 0
                            while (i < filtered.size) {
                                if (RunTimeData.getInstance().reminderZaldezaTime.getGmtMilliseconds() == (filtered.get(i) as Drug).overdueDate?.getGmtMilliseconds()) {
                                    numberOfReminders++
                                }
                                i++
                            }
                            reminderDate2.timeInMillis = RunTimeData.getInstance().reminderZaldezaTime.getGmtMilliseconds()
                        } else {
                            var i = 0
                            while (i < filtered.size) {
                                if (RunTimeData.getInstance().secondaryReminderZaldezaTime.getGmtMilliseconds() == (filtered.get(i) as Drug).overdueDate?.getGmtMilliseconds()) {
                                    numberOfReminders++
                                }
                                i++
                            }
                            reminderDate2.timeInMillis = RunTimeData.getInstance().secondaryReminderZaldezaTime.getGmtMilliseconds()
                        }
                        val reminderTime = formatter2!!.format(reminderDate2.time)
                        if (numberOfReminders > 1) {
                            builder.setTicker(String.format(context.getString(R.string.reminders_notification_message), reminderTime as CharSequence))
                        } else {
                            builder.setTicker(String.format(context.getString(R.string.reminder_notification_message), reminderTime as CharSequence))
                        }
                        val notification_2 = builder.build()
                        // From API 31 a tap opens Splash through a back stack. That platform
                        // blocks activity starts from a broadcast receiver run by a notification
                        // tap and requires a mutability flag. Earlier versions broadcast
                        // startTaskIntent instead.
                        if (Build.VERSION.SDK_INT >= 31) {
                            val activitySplash = Splash::class.java
                            val stackBuilder = TaskStackBuilder.create(context)
                            stackBuilder.addNextIntentWithParentStack(Intent(context, activitySplash))
                            val requestCode = 0
                            val flag = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            builder.setContentIntent(stackBuilder.getPendingIntent(requestCode, flag))
                        } else {
                            builder.setContentIntent(PendingIntent.getBroadcast(context, 0, startTaskIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                        }
                        val now: Long = System.currentTimeMillis()
                        // Plays the reminder sound at most once every five seconds
                        if (now - NotificationUtil.lastSoundTime > 5000L) {
                            NotificationUtil.lastSoundTime = System.currentTimeMillis()
                            PillDataAccess.initialize(context)
                            // The stored name selects the sound, ignoring case: default uses the
                            // system notification sound, silence leaves none, and any other value
                            // is parsed as a sound URI.
                            val reminderSound = PillDataAccess.getReminderSoundFileName(context)
                            if ("default".equals(reminderSound, ignoreCase = true)) {
                                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            } else if (!"silence".equals(reminderSound, ignoreCase = true)) {
                                builder.setSound(Uri.parse(reminderSound))
                            }
                        }
                        // Vibration follows the reminderVibration setting of the state loaded at
                        // the start of this branch.
                        if (state.reminderVibration) {
                            notification_2.defaults = notification_2.defaults or Notification.DEFAULT_VIBRATE
                            builder.setVibrate(NotificationUtil.vibratePattern)
                        }
                        // The LED blinks green, 300 ms on and 1000 ms off.
                        builder.setLights(Color.GREEN, 300, 1000)
                        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        NotificationUtil.ensureChannel(notificationManager)
                        RunTimeData.getInstance().setHistoryMedChanged(true)
                        // The builder is built again here so the content intent, sound, vibration
                        // and lights set after the first build are included; posting with an id
                        // already in use replaces that notification.
                        notificationManager.notify(notificationid, builder.build())
                    } else {
                        val updateWidgets: Intent? = Intent()
                        updateWidgets!!.setAction("com.lannotor.zaldeza.android.REFRESH")
                        // Setting the package limits the REFRESH broadcast to this app's own
                        // receivers.
                        updateWidgets.setPackage(context.getPackageName())
                        context.sendBroadcast(updateWidgets)
                        // The current-reminders refresh is skipped only when the secondary
                        // reminder is due and the primary is not; a secondary-only match therefore
                        // sends just the expanded-card refresh.
                        if (!NotificationUtil.secondaryReminderDue || NotificationUtil.primaryReminderDue) {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("REFRESH_CURRENT_REMINDERS"))
                        }
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("REFRESH_CURRENT_REMINDERS_FROM_EXPANDED_CARD"))
                        // While loading is in progress no dialog is touched, and the suppressed
                        // flag records that an in-app reminder was held back.
                        if (!RunTimeData.getInstance().isLoadingInProgress) {
                            // Any open alert dialog is dismissed and its reference cleared; the
                            // reference is cleared even if dismissing throws.
                            try {
                                val alertDialog = RunTimeData.getInstance().alertDialogInstance
                                if (alertDialog != null && alertDialog.isShowing) {
                                    alertDialog.dismiss()
                                    RunTimeData.getInstance().alertDialogInstance = null
                                }
                            } catch (e: Exception) {
                                RunTimeData.getInstance().alertDialogInstance = null
                                e.message
                            }
                            AppUtils.refreshReminders(context, filtered)
                            // A logged-in user gets androidx.activity.o_2 with code 10 posted on
                            // the main looper after 2000 ms; otherwise the reminder dialog is
                            // shown at once.
                            if (AppConfig.isLoggedIn) {
                                val mainHandler = Handler(Looper.getMainLooper())
                                mainHandler.postDelayed(androidx.activity.o_2(context, 10), 2000)
                            } else {
                                NotificationUtil.showReminderDialog(context)
                            }
                        } else {
                            RunTimeData.getInstance().setInAppReminderSuppressed(true)
                        }
                    }
                }
                // The alarm is re-armed whatever the count. Then the given HandlerThread's looper
                // quits, so messages posted to it afterwards are not handled.
                state.setAlarm(context)
                handlerThread.looper.quit()
                handlerThread.quit()
            }
            3 -> {
                (target as HistoryDetailActivity).editEvent = (payload as Ref.ObjectRef<HistoryEditEvent?>).element
                // The image goes into the binding's drugImage view, with pill_default passed as
                // the drawable argument; if binding is null, a null view is passed.
                DrugImageLoader.getInstance().loadImage(target as Context, (payload as Ref.ObjectRef<HistoryEditEvent?>).element?.pillImageGuid,
                    (payload as Ref.ObjectRef<HistoryEditEvent?>).element?.pillId,
                    (target as HistoryDetailActivity).binding?.drugImage, ContextCompat.getDrawable(target as Context, R.drawable.pill_default))
            }
            else -> {
                // Every kind other than 1 to 3 lands here. The user is signed out and the headers,
                // cookies and client are dropped before the environment changes, so no request
                // carries the old session.
                val activity = target as EnvironmentSwitchActivity
                val env = payload as String
                // finishActivity(0) finishes any activity this one started for result with request
                // code 0.
                activity.finishActivity(0)
                val vmProvider = ViewModelProvider(activity)
                val loginViewModel = vmProvider.get(LoginViewModel::class.java)
                sessionSignOutAction()
                LoginViewModel.resetState()
                resetRememberMeAction()
                val network = NetworkConfig.instance
                // Headers are cleared, both cookie stores are emptied and the API client is
                // dropped; each step is skipped when its target is null.
                network.requestHeaders?.clear()
                network.apiClient?.cookieStore?.removeAll()
                network.cookieStore2?.removeAll()
                network.apiClient = null
                // The new environment is stored, announced in a long toast and reloaded before the
                // restart, so Splash starts with it.
                BuildInfo.setEnvironment(activity.mContext, env)
                activity.setResult(Activity.RESULT_OK)
                val toast = Toast.makeText(activity.mContext, "Application environment: " + env, Toast.LENGTH_LONG)
                toast.show()
                BuildInfo.reload(activity.mContext)
                val i = Intent(activity.mContext, Splash::class.java)
                // CLEAR_TASK with NEW_TASK removes the existing task's activities, so the app
                // restarts from Splash alone; setResult above still gives the caller RESULT_OK.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(i)
                activity.finish()
            }
        }
    }
}
