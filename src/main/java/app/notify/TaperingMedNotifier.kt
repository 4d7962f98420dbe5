/*
 * Schedules, cancels and posts the as-needed medication reminders for drugs read from the shared
 * DrugRepository. Each alarm is keyed by the drug's notify-after time in GMT seconds: that value,
 * as a string, goes into the intent bundle, and converted to Int it becomes the PendingIntent
 * request code, so cancelAlarm can rebuild the PendingIntent that scheduleAlarm registered.
 * showNotification posts on the channel the constructor creates, or sends a refresh broadcast
 * instead. The constructor sets up the channel, the repository link and the alarm manager that
 * every other method relies on.
 */
package app.notify

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.dao.PillDataAccess
import app.dialogs.AppActions
import app.listeners.ReminderNotificationReceiver
import app.listeners.SessionState
import app.medication.DrugRepository
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.NotificationBarInternalBroadcastHandler
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaTime
import com.lannotor.zaldeza.model.UserPreferences
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import zaldeza.dose.DoseUtils
import java.util.Calendar
import java.util.Objects

class TaperingMedNotifier(context: Context) {
    private val notificationManager: NotificationManager?
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Bound in the constructor to the shared DrugRepository; its drugs list is the cache that
     * scheduleAlarmsAfter reads without refetching.
     */
    private lateinit var taperingMedController: DrugRepository
    private val alarmManager: AlarmManager
    private val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    companion object {
        @JvmField
        var instance: TaperingMedNotifier? = null
    }

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is built only when no channel with this id exists yet; if one exists, its
        // settings are left as they are and audioAttributes stays uninitialized.
        val notificationChannel = notificationManager.getNotificationChannel("Tapering_Med_Alert_channel")
        if (notificationChannel == null) {
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            val mChannel =
                NotificationChannel("Tapering_Med_Alert_channel", "As Needed Medication Reminder", NotificationManager.IMPORTANCE_HIGH)
            mChannel.description = "Description"
            mChannel.setSound(defaultSound, audioAttributes)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(500)
            notificationManager?.createNotificationChannel(mChannel)
        }
        // The shared repository is created lazily from the application context, so the static
        // reference holds no activity or service context.
        if (DrugRepository.instance == null) {
            DrugRepository.instance = DrugRepository(context.applicationContext)
        }
        DrugRepository.instance?.let {
            taperingMedController = it
        }
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    }

    /**
     * Cancels the alarm keyed by the given notify-after seconds string by rebuilding an intent for
     * the same receiver class with the same request code and flags. PendingIntents are matched by
     * intent and request code, not by extras, so the request code is what identifies the alarm. A
     * blank id does nothing.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun cancelAlarm(mContext: Context?, taperingAlarmNotificationId: String) {
        try {
            if (!AppUtils.isBlank(taperingAlarmNotificationId)) {
                val taperingAlertIntentAlarm =
                    Intent(mContext, TelroLinAlarmHandler::class.java)
                val bundleAlarm = Bundle()
                bundleAlarm.putSerializable(
                    "TaperingMed Notification ID",
                    taperingAlarmNotificationId
                )
                taperingAlertIntentAlarm.putExtra(
                    "TaperingMed_Notification_BUNDLE",
                    bundleAlarm
                )
                // From API 31 a PendingIntent needs an explicit mutability flag, so FLAG_MUTABLE
                // is added there; the choice mirrors scheduleAlarm so both PendingIntents match.
                val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // Example: id "1700000000" parses to 1700000000, which fits in an Int and becomes
                // the request code; larger values keep only their low 32 bits after toInt, and a
                // non-numeric id throws into the catch below.
                val pendingIntentAlarm = PendingIntent.getBroadcast(
                    mContext,
                    taperingAlarmNotificationId.toLong().toInt(),
                    taperingAlertIntentAlarm,
                    flag
                )
                // Both the AlarmManager entry and the PendingIntent token itself are cancelled.
                alarmManager.cancel(pendingIntentAlarm)
                pendingIntentAlarm.cancel()
                val log: String = AppUtils.unixSecondsToIso(taperingAlarmNotificationId)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Refetches the drugs, which also refreshes the shared list, and cancels each drug's alarm
     * using the same seconds-string key that scheduleAlarm builds.
     */
    fun cancelAll(context: Context?) {
        for (D1 in taperingMedController.fetchDrugs()) {
            val taperingSeconds: Long = D1.get_notifyAfter().gmtSeconds
            val alertTimeSeconds = taperingSeconds.toString()
            cancelAlarm(context, alertTimeSeconds)
        }
    }

    /**
     * Schedules an alarm for each fetched drug whose notify-after time is still in the future;
     * past times are skipped.
     */
    fun scheduleAlarms(context: Context?) {
        for (D1 in taperingMedController.fetchDrugs()) {
            if (D1.get_notifyAfter().after(ZaldezaTime.now())) {
                scheduleAlarm(context, D1.get_notifyAfter())
            }
        }
    }

    /**
     * Registers an exact alarm when notifyAfterTime is in the future. The GMT seconds serve as the
     * trigger once multiplied by 1000, as the bundle id and as the request code: 1700000000 s
     * gives a trigger of 1700000000000 ms and request code 1700000000. Two drugs with the same
     * time get the same request code, so with FLAG_UPDATE_CURRENT they share one PendingIntent and
     * one alarm.
     */
    fun scheduleAlarm(context: Context?, notifyAfterTime: ZaldezaTime) {
        if (notifyAfterTime.after(ZaldezaTime.now())) {
            val calendar =
                Calendar.getInstance()
            val telroLinAlarmTimeInMilli: String = notifyAfterTime.gmtSeconds.toString()
            calendar.timeInMillis = telroLinAlarmTimeInMilli.toLong() * 1000
            val alarm_intent = Intent(context, TelroLinAlarmHandler::class.java)
            val bundleTapering = Bundle()
            bundleTapering.putSerializable(
                "TaperingMed Notification ID",
                telroLinAlarmTimeInMilli
            )
            alarm_intent.putExtra(
                "TaperingMed_Notification_BUNDLE",
                bundleTapering
            )
            val flagTaperingMed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val alarmPendingIntent = PendingIntent.getBroadcast(
                context,
                telroLinAlarmTimeInMilli.toLong().toInt(),
                alarm_intent,
                flagTaperingMed
            )
            // The trigger is passed to AppActions.scheduleExactAlarm in epoch milliseconds, and
            // only when a context is present.
            if (context != null) {
                AppActions.scheduleExactAlarm(
                    context,
                    alarmManager,
                    calendar.timeInMillis,
                    alarmPendingIntent
                )
                val date = calendar.time
                val seconds = calendar.timeInMillis / 1000
                Objects.toString(date)
            }
        }
    }

    /**
     * Schedules alarms only for cached drugs whose notify-after time equals nextAlertTimeAlarm to
     * the second and is still in the future; a non-empty cache is used as is, so changes since the
     * last fetch are not seen here.
     */
    fun scheduleAlarmsAfter(context: Context?, nextAlertTimeAlarm: ZaldezaTime) {
        val tempDrugs = ArrayList<Drug>()
        // An empty cache is refilled from the database; the matching loop runs only over a
        // non-empty cache.
        if (taperingMedController.drugs.size == 0) {
            taperingMedController.drugs = taperingMedController.fetchDrugs()
        } else {
            for (D in taperingMedController.drugs) {
                val taperingSeconds: Long = D.get_notifyAfter().gmtSeconds
                val nextAlertSeconds = nextAlertTimeAlarm.gmtSeconds
                // Example: a drug at 1700000000 s matches a nextAlertTimeAlarm of 1700000000 s,
                // but not one a second later.
                if (taperingSeconds == nextAlertSeconds) {
                    tempDrugs.add(D)
                }
            }
        }
        for (D1 in tempDrugs) {
            if (D1.get_notifyAfter().after(ZaldezaTime.now())) {
                scheduleAlarm(context, D1.get_notifyAfter())
            }
        }
    }

    /**
     * Refetches the drugs and acts only if at least one has reminders enabled. When SessionState
     * is ready, it re-registers the ordered-broadcast receiver, builds the tap intent, applies the
     * mute window and the sound preference, and posts a notification whose id is
     * alarmTime.toInt().
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(context: Context, alarmTime: Long) {
        val drugs = taperingMedController.fetchDrugs()
        val asNeededWithAlerts: ArrayList<Drug> = AppUtils.filterRemindersEnabled(drugs)
        if (asNeededWithAlerts.size != 0) {
            // While the app is in the foreground, no notification is posted; the else branch sends
            // a refresh broadcast instead.
            if (SessionState.getInstance().ready) {
                try {
                    val filter = IntentFilter("com.lannotor.dosecast.NotificationBarOrderedBroadcastKP")
                    // The previous receiver is unregistered and a new one registered on every call.
                    // Registration failures are swallowed so the notification still posts.
                    val previousHandler = RunTimeData.getInstance().getNotificationBarOrderedBroadcastHandler()
                    if (previousHandler != null) {
                        try {
                            // A stored receiver that is no longer registered makes
                            // unregisterReceiver throw IllegalArgumentException, which is ignored.
                            context.getApplicationContext().unregisterReceiver(previousHandler)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // The new receiver is stored in RunTimeData before it is registered, so the
                    // next call can unregister it.
                    RunTimeData.getInstance().setNotificationBarOrderedBroadcastHandler(ReminderNotificationReceiver())
                    // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only
                    // this app's broadcasts reach it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.getApplicationContext().registerReceiver(
                            RunTimeData.getInstance().getNotificationBarOrderedBroadcastHandler(),
                            filter,
                            Context.RECEIVER_NOT_EXPORTED
                        )
                    } else {
                        context.getApplicationContext().registerReceiver(
                            RunTimeData.getInstance().getNotificationBarOrderedBroadcastHandler(),
                            filter
                        )
                    }
                } catch (e: java.lang.Exception) {
                }

                // this intent will be used when user clicks on notification bar.
                val notificationReceiverIntent =
                    Intent(context, NotificationBarInternalBroadcastHandler::class.java)
                // On API 31+, tapping opens Splash through a task stack built with its parent
                // stack; earlier versions deliver the tap as a broadcast to
                // NotificationBarInternalBroadcastHandler. Request code 0 with FLAG_UPDATE_CURRENT
                // makes every notification reuse one PendingIntent.
                val pendingSplashIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val stackBuilder = TaskStackBuilder.create(context)
                        stackBuilder.addNextIntentWithParentStack(
                            Intent(
                                context,
                                Splash::class.java
                            )
                        )
                        stackBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            notificationReceiverIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                RunTimeData.getInstance().setAsNeededNotificationGenerated(true)
                // The channel id must match the one created in the constructor, or on API 26+ the
                // notification is not shown.
                val builder = NotificationCompat.Builder(context, "Tapering_Med_Alert_channel")
                builder.apply {
                    setSmallIcon(R.drawable.icon_notification)
                    setContentIntent(pendingSplashIntent)
                    setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                    setContentTitle(context.resources.getString(R.string.tap_med_notification_title))
                    setContentText(context.resources.getString(R.string.tap_med_notification_details))
                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(context.getString(R.string.tap_med_notification_details))
                    setStyle(style)
                    PillDataAccess.initialize(context)
                    val databasePath = PillDataAccess.getDatabaseName()
                    var muteASRViaNotif = false
                    val userPreferences: UserPreferences? = PillDataAccess.getUserPreferences(databasePath)
                    // The mute window applies only when all three mute preferences are non-blank
                    // and the on flag is exactly "1".
                    if (userPreferences != null && (!AppUtils.isBlank(
                            userPreferences.getMuteAsNeededAlertOn()
                        ) && !AppUtils.isBlank(
                            userPreferences.getMuteAsNeededAlertStart()
                        ) && !AppUtils.isBlank(
                            userPreferences.getMuteAsNeededAlertEnd()
                        )) && userPreferences.getMuteAsNeededAlertOn().equals("1", false)
                    ) {
                        // Check Mute as needed preference first.
                        val startTime = DoseUtils.parseTimeParts(userPreferences.getMuteAsNeededAlertStart().toString())
                        // Start and end are placed on today's date, with index 0 of the parsed
                        // parts as the hour and index 1 as the minute.
                        val calStart = Calendar.getInstance()
                        calStart[Calendar.HOUR_OF_DAY] = startTime[0]
                        calStart[Calendar.MINUTE] = startTime[1]
                        calStart[Calendar.SECOND] = 0
                        val startMillis = calStart.getTimeInMillis()
                        val endTime = DoseUtils.parseTimeParts(userPreferences.getMuteAsNeededAlertEnd().toString())
                        val calEnd = Calendar.getInstance()
                        calEnd[Calendar.HOUR_OF_DAY] = endTime[0]
                        calEnd[Calendar.MINUTE] = endTime[1]
                        calEnd[Calendar.SECOND] = 0
                        val endMillis = calEnd.getTimeInMillis()
                        val currTime = Calendar.getInstance()
                        val currentMillis = currTime.getTimeInMillis()
                        // A start later than the end means the window crosses midnight: with start
                        // 22:00 and end 07:00, both 23:30 and 06:00 are muted and 12:00 is not.
                        // Equal start and end give an empty window, so nothing is muted.
                        muteASRViaNotif = if (startMillis > endMillis) {
                            currentMillis >= startMillis || currentMillis < endMillis
                        } else {
                            currentMillis >= startMillis && currentMillis < endMillis
                        }
                    }
                    if (muteASRViaNotif) {
                        builder.setSound(null)
                        builder.setSilent(true)
                    } else {
                        builder.apply {
                            setSilent(false)
                            var mSoundUri: Uri? = defaultSound
                            PillDataAccess.initialize(context)
                            val soundFilePath =
                                PillDataAccess.getReminderSoundFileName(context)

                            // A sound preference of "default" in any case picks the default
                            // notification sound, "silence" picks none, and any other value is
                            // parsed as a sound URI. On API 26+ the channel's sound is used
                            // instead of the builder's.
                            if ("default".equals(soundFilePath, true)) {
                                mSoundUri = RingtoneManager.getDefaultUri(
                                    RingtoneManager.TYPE_NOTIFICATION
                                )
                            } else if (!"silence".equals(
                                    soundFilePath,
                                    ignoreCase = true
                                )
                            ) {
                                // custom defined sound
                                mSoundUri = Uri.parse(soundFilePath)
                            } else {
                                mSoundUri = null
                            }
                            setSound(mSoundUri)
                        }
                    }
                }

                val notification: Notification
                notification = builder.build()
                // The id is alarmTime truncated to Int, so a later call with the same time
                // replaces this notification; values beyond the Int range keep only their low 32
                // bits.
                notificationManager?.notify(alarmTime.toInt(), notification)
            } else {
                if (AppConfig.isTimerDisabled) {
                    RunTimeData.getInstance().setAsNeededNotificationGenerated(true)
                }
                val intent = Intent()
                intent.action = "com.lannotor.zaldeza.android.TAPERINGMEDREFRESH"
                // Limiting the broadcast to this package keeps it within the app.
                intent.setPackage(context.getPackageName())
                context.sendBroadcast(intent)
            }
        }
    }
}
