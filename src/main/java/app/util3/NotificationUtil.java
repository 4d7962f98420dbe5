package app.util3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.ReminderContainerActivity;
import com.lannotor.zaldeza.model.ZaldezaTime;


/**
 * The dose reminder notifications: their channel, their Taken and Skipped actions and the state of
 * the reminder now being shown.
 */
public final class NotificationUtil {
    public static final String CHANNEL_ID = "KP_MYMEDS_CHANNEL";
    /** The notification that tells that actions wait to be synced. */
    public static final int PENDING_SYNC_ID = 9001;

    public static long lastSoundTime;
    public static boolean primaryReminderDue;
    public static boolean secondaryReminderDue;
    public static ZaldezaTime reminderTime;
    public static final long[] vibratePattern = {0, 500, 250, 500};

    private NotificationUtil() {
    }

    public static void ensureChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Medication Reminder",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(vibratePattern);
            manager.createNotificationChannel(channel);
        }
    }

    public static void prepare(NotificationManager manager) {
        ensureChannel(manager);
    }

    /**
     * The broadcast that a tap on the Taken or Skipped action of reminder notificationId sends, to
     * the receiver that AppUtils.registerNotificationReceiver registers with the notification.
     */
    public static PendingIntent buildActionIntent(Context context, int notificationId, String action) {
        Intent intent = new Intent("com.lannotor.dosecast.NotificationBarOrderedBroadcastKP");
        intent.setPackage(context.getPackageName());
        intent.putExtra("Tapped Action", action);
        intent.putExtra("id", notificationId);
        int requestCode = notificationId * 2 + ("Taken".equals(action) ? 0 : 1);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void clearAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /** Forgets the reminder being shown and removes every notification. */
    public static void resetNotifications(Context context) {
        lastSoundTime = 0L;
        primaryReminderDue = false;
        secondaryReminderDue = false;
        reminderTime = null;
        clearAll(context);
    }

    /** Tells the member that the tapped action waits until the pending changes are synced. */
    public static void showPendingSyncNotice(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ensureChannel(manager);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.transparent_color_drawable)
                .setContentTitle(context.getString(R.string.unable_to_update))
                .setContentText(context.getString(R.string.data_updated_alert_message))
                .setAutoCancel(true);
        manager.notify(PENDING_SYNC_ID, builder.build());
    }

    /** The status update changed the member's medications: the reminder screens reload them. */
    public static void refreshStatus(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("REFRESH_CURRENT_REMINDERS"));
    }

    /** Notifications about medications that changed on the server are withdrawn. */
    public static void processStatusChange(Context context) {
        AppUtils.clearStatusFlags(context);
        clearAll(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("REFRESH_KPHC_CARDS"));
    }

    /** Opens the in-app reminder screen for the reminders now due. */
    public static void showReminderDialog(Context context) {
        Intent intent = new Intent(context, ReminderContainerActivity.class).putExtra("launch", "CurrentReminderActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void update(Context context) {
        showReminderDialog(context);
    }
}
