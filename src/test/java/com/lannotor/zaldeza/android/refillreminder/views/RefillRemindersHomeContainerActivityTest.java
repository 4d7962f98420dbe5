package com.lannotor.zaldeza.android.refillreminder.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.refill.ui.RefillDateFragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.refillreminder.database.RefillReminderDbUtils;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;
import com.lannotor.zaldeza.android.refillreminder.notification.RefillReminderAlarmHandler;

import host.HostRunner;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class RefillRemindersHomeContainerActivityTest {

    /** Saving a new refill reminder stores it in the refill database and sets its alarm. */
    @Test
    public void savingANewReminderStoresItAndArmsItsAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        RefillRemindersHomeContainerActivity activity = Robolectric.buildActivity(RefillRemindersHomeContainerActivity.class,
                new Intent(app, RefillRemindersHomeContainerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RefillDateFragment fragment = (RefillDateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.mRefillNote.setText("Lisinopril 10 mg");

        Menu menu = ((Toolbar) activity.findViewById(R.id.refill_app_bar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);

        List<RefillReminder> stored = RefillReminderDbUtils.getInstance(app).getFutureRefillReminders();
        assertEquals(1, stored.size());
        assertEquals("Lisinopril 10 mg", stored.get(0).getReminderNote());
        long due = Long.parseLong(stored.get(0).getNextReminderDate()) * 1000L;
        boolean armed = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            armed |= fired.getComponent() != null && fired.getComponent().getClassName().equals(RefillReminderAlarmHandler.class.getName())
                    && alarm.getTriggerAtMs() == due;
        }
        assertTrue(armed);
        assertTrue(activity.isFinishing());
    }

    /** Editing a reminder to a date already past shows the date error and keeps the stored date. */
    @Test
    public void editingToAPastDateIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        RefillReminder reminder = new RefillReminder();
        reminder.setReminderGuid("g1");
        reminder.setNextReminderDate(String.valueOf(System.currentTimeMillis() / 1000L + 86400L));
        RefillReminderDbUtils.getInstance(app).addRefillReminder(app, reminder);
        RefillRemindersHomeContainerActivity activity = Robolectric.buildActivity(RefillRemindersHomeContainerActivity.class,
                new Intent(app, RefillRemindersHomeContainerActivity.class).putExtra("selectedRefillReminder", reminder)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RefillDateFragment fragment = (RefillDateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.mRefillDate.setText(RefillDateFragment.formatDate(new Date(System.currentTimeMillis() - 86400000L)));

        Menu menu = ((Toolbar) activity.findViewById(R.id.refill_app_bar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(reminder.getNextReminderDate(), RefillReminderDbUtils.getInstance(app).getFutureRefillReminders().get(0).getNextReminderDate());
    }
}
