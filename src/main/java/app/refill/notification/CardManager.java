package app.refill.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.android.refillreminder.notification.RefillReminderAlarmHandler;

import refill.task.RefillReminderRefreshTask;

/**
 * The refill reminders' alarms and notifications. The alarms are set per reminder date (in
 * seconds) by the refill screens and by RefillReminderRefreshTask; this class cancels and re-arms
 * them and posts the notification when one fires.
 */
public final class CardManager {
    public static CardManager instance;
    public static final String CHANNEL_ID = "Refill_Reminder_channel";

    public final AlarmManager alarmManager;
    private final NotificationManager notificationManager;

    public CardManager(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Cancels the alarm set for the reminder date alarmTime (seconds, as text). */
    public void cancelAlarm(Context context, String alarmTime) {
        if (alarmTime == null || !alarmTime.matches("\\d+")) {
            return;
        }
        Intent intent = new Intent(context, RefillReminderAlarmHandler.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, Long.valueOf(alarmTime).intValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        alarmManager.cancel(sender);
    }

    /** Re-arms the alarms of the future reminders and refreshes the refill screens. */
    public void refresh(Context context) {
        new RefillReminderRefreshTask(context.getApplicationContext()).execute();
    }

    public void resetAlarms(Context context) {
        refresh(context);
    }

    public void scheduleOnBoot(Context context) {
        refresh(context);
    }

    public void resetOnBoot(Context context) {
        resetNotifications(context);
    }

    /** Removes the refill reminder notifications that are showing. */
    public void resetNotifications(Context context) {
        for (StatusBarNotification shown : notificationManager.getActiveNotifications()) {
            if (CHANNEL_ID.equals(shown.getNotification().getChannelId())) {
                notificationManager.cancel(shown.getId());
            }
        }
    }

    public void clear(Context context) {
        resetNotifications(context);
    }

    public void clearCards(Context context) {
        resetNotifications(context);
    }

    /**
     * A reminder's alarm fired: the refill notification is posted under one id, since the alarm's
     * own id (its date) is cleared right after by RefillReminderAlarmHandler.
     */
    public void handleAlarm(Context context, String notificationId) {
        postNotification(context, 101L);
    }

    public void postNotification(Context context, long notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.refill_reminder), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, Splash.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent content = PendingIntent.getActivity(context, (int) notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.transparent_color_drawable)
                .setContentTitle(context.getString(R.string.refill_reminder))
                .setContentText(context.getString(R.string.card_refill_reminder_description))
                .setContentIntent(content)
                .setAutoCancel(true);
        notificationManager.notify((int) notificationId, builder.build());
    }
}
