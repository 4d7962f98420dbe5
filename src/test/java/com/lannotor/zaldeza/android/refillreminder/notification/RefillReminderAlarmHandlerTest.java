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

import host.HostRunner;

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
}
