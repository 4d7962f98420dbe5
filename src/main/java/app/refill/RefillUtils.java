package app.refill;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lannotor.zaldeza.android.refillreminder.notification.RefillReminderAlarmHandler;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import java.util.TimeZone;

import app.util3.AppUtils;

import app.refill.notification.CardManager;

/**
 * Refill reminder dates and their alarms. A date is epoch seconds as text; its alarm and its
 * notification are keyed by that value.
 */
public final class RefillUtils {
    private RefillUtils() {
    }

    public static boolean isDateUnset(String date) {
        return date == null || date.trim().isEmpty();
    }

    public static boolean isValidTimestamp(String date) {
        return date != null && date.matches("\\d+");
    }

    /** Sets the alarm that posts the refill reminder at date. */
    public static void scheduleReminder(Context context, String date) {
        if (!isValidTimestamp(date)) {
            return;
        }
        Intent intent = new Intent(context, RefillReminderAlarmHandler.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Notification ID", date);
        intent.putExtra("Notification_BUNDLE", bundle);
        PendingIntent sender = PendingIntent.getBroadcast(context, Long.valueOf(date).intValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAt = Long.parseLong(date) * 1000L;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, sender);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, sender);
        }
    }

    /** Cancels the alarm set for date. */
    public static void cancelReminder(String date) {
        Context context = RunTimeData.getInstance().mContext;
        if (context == null) {
            return;
        }
        if (CardManager.instance == null) {
            CardManager.instance = new CardManager(context.getApplicationContext());
        }
        CardManager.instance.cancelAlarm(context, date);
    }

    /** Removes the notification posted for the reminder date notificationId. */
    public static void clearNotification(String notificationId) {
        Context context = RunTimeData.getInstance().mContext;
        if (context == null || !isValidTimestamp(notificationId)) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel((int) Long.parseLong(notificationId));
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The device's current offset from UTC in seconds, daylight saving included. */
    public static int getTzOffsetSecs() {
        return AppUtils.getTimeZoneOffsetSeconds(TimeZone.getDefault());
    }

    /** A date as sent to the service: epoch seconds text as ISO 8601 UTC, null when it is not a date. */
    public static String toServerDate(String date) {
        return AppUtils.unixSecondsToIso(date);
    }

    public static String getLanguage() {
        return AppUtils.getLocaleTag();
    }

    public static String getAppVersion(Context context) {
        return AppUtils.getAppVersion(context);
    }

    public static String generateReplayId() {
        return AppUtils.generateReplayId();
    }
}
