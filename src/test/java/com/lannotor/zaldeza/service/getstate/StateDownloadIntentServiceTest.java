package com.lannotor.zaldeza.service.getstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.lannotor.zaldeza.android.refillreminder.database.RefillReminderDbUtils;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;
import com.lannotor.zaldeza.model.UserPreferences;

import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import app.util3.AppUtils;
import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(HostRunner.class)
public class StateDownloadIntentServiceTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A sync uploads the pending preference change, then stores the members' state that the server now holds. */
    @Test
    public void syncUploadsLogEntriesThenStoresTheMembersState() throws Exception {
        Application app = memberDevice();
        UserPreferences preferences = new UserPreferences();
        preferences.setUserId("u1");
        AppUtils.syncPreference(app, preferences, "androidReminderSoundFilename", "silence", null, null);
        assertEquals("default", PillDataAccess.getReminderSoundFileName(app));

        StateDownloadIntentService.uploadLogEntries(app);
        StateDownloadIntentService.startStateDownload(app);
        StateDownloadIntentService service = Robolectric.setupService(StateDownloadIntentService.class);
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            service.onHandleIntent(next);
        }

        assertEquals("silence", Host.servers.memberPreferences.get("u1").get("u1").get("androidReminderSoundFilename"));
        assertFalse(PillDataAccess.hasLogEntries());
        assertEquals("silence", PillDataAccess.getReminderSoundFileName(app));
    }

    /** The refill reminders sync stores the reminders that the server holds for the member. */
    @Test
    public void refillRemindersSyncStoresTheServersReminders() throws Exception {
        Application app = memberDevice();
        long due = System.currentTimeMillis() / 1000L + 86400L;
        JsonObject reminder = new JsonObject();
        reminder.addProperty("reminderGuid", "g1");
        reminder.addProperty("reminderNote", "Lisinopril");
        reminder.addProperty("recurring", true);
        reminder.addProperty("frequency", 30);
        reminder.addProperty("next_reminder_date", AppUtils.unixSecondsToIso(String.valueOf(due)));
        Host.servers.refillReminders.put("u1", new ConcurrentHashMap<>(Map.of("g1", reminder)));

        Robolectric.setupService(StateDownloadIntentService.class)
                .onHandleIntent(new Intent(StateDownloadIntentService.ACTION_GET_REFILL_REMINDERS));

        List<RefillReminder> stored = RefillReminderDbUtils.getInstance(app).getFutureRefillReminders();
        assertEquals(1, stored.size());
        assertEquals("Lisinopril", stored.get(0).getReminderNote());
        assertEquals(String.valueOf(due), stored.get(0).getNextReminderDate());
        assertEquals(30, stored.get(0).getFrequency());
    }

    /** This device, with the member u1 stored and the app server's address set. */
    private static Application memberDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PillDataAccess.initialize(app);
        User user = new User();
        user.setUserId("u1");
        user.setUserType("primary");
        user.setFirstName("Ann");
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(app, "USER", user, null);
        PrefsHelper.getInstance(app).putString("zaldezaNonSecureBaseURL", AppUtils.getConfigValue("wsNonSecuredBaseURL"), false);
        return app;
    }
}
