package com.lannotor.zaldeza.android.refillreminder.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.refillreminder.database.RefillReminderDbUtils;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;

import host.HostRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class RefillReminderAlarmHandlerTest {

    /** A refill reminder's alarm broadcast posts the refill notification. */
    @Test
    public void alarmPostsTheRefillNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(app, RefillReminderAlarmHandler.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Notification ID", String.valueOf(System.currentTimeMillis() / 1000L));
        alarm.putExtra("Notification_BUNDLE", bundle);
        new RefillReminderAlarmHandler().onReceive(app, alarm);
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.refill_reminder), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** A recurring reminder whose alarm fired is stored again with its next date, one period on. */
    @Test
    public void firedRecurringReminderIsStoredWithItsNextDate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long fired = System.currentTimeMillis() / 1000L - 60L;
        RefillReminder reminder = new RefillReminder();
        reminder.setReminderGuid("g1");
        reminder.setRecurring(true);
        reminder.setFrequency(7);
        reminder.setNextReminderDate(String.valueOf(fired));
        reminder.setReminderEndDate("-1");
        RefillReminderDbUtils.getInstance(app).addRefillReminder(app, reminder);
        Intent alarm = new Intent(app, RefillReminderAlarmHandler.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Notification ID", String.valueOf(fired));
        alarm.putExtra("Notification_BUNDLE", bundle);
        new RefillReminderAlarmHandler().onReceive(app, alarm);

        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(fired * 1000L);
        next.add(Calendar.DAY_OF_MONTH, 7);
        for (int i = 0; i < 100 && RefillReminderDbUtils.getInstance(app).getFutureRefillReminders().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        RefillReminder stored = RefillReminderDbUtils.getInstance(app).getFutureRefillReminders().get(0);
        assertEquals(String.valueOf(next.getTimeInMillis() / 1000L), stored.getNextReminderDate());
        assertEquals(String.valueOf(fired), stored.getOverdueReminderDate());
    }
}
