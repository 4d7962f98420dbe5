package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.database.model.UserList;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.UserPreferences;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.security.Permission;
import java.util.Calendar;
import java.util.Collections;

import app.dao.PillDataAccess;
import app.util3.AppUtils;
import app.dialogs.PrefsHelper;
import app.notify.TaperingMedNotifier;
import host.Doses;
import host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class DoseSettingsFragmentTest {

    /** The tests of this class share one process, so each starts from empty tables. */
    @Before
    public void emptyTables() {
        PillDataAccess.initialize(RuntimeEnvironment.getApplication());
        PillDataAccess.clearAllTables();
    }

    /** Choosing a shorter history period in the settings keeps it and drops the doses older than it. */
    @Test
    public void shorterHistoryPeriodDropsOlderDoses() {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        User user = new User();
        user.setUserId("u1");
        user.setUserType("primary");
        user.setFirstName("Ann");
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(app, "USER", user, null);
        UserList member = new UserList();
        member.setUserId("u1");
        UserPreferences userPreferences = new UserPreferences();
        userPreferences.setDoseHistoryDays("90");
        member.setPreferences(userPreferences);
        PillDataAccess.database.insertRecord(app, "USERPREFERENCE", member, "u1");
        PillPreferences preferences = new PillPreferences();
        preferences.setScheduleChoice("scheduled");
        preferences.setDosageType("custom");
        preferences.setCustomDescription("1 tablet");
        PillList pill = new PillList();
        pill.setPillId("p1");
        pill.setName("Aspirin");
        pill.setDayperiod("1");
        pill.setStart(String.valueOf(ZaldezaTime.now().getGmtSeconds() - 60 * 86400L));
        pill.setSchedule(new String[]{"0800"});
        pill.setPreferences(preferences);
        PillDataAccess.database.insertRecord(app, "PILL", pill, "u1");
        PillDataAccess.database.insertRecord(app, "PILLPREFERENCE", pill, null);
        for (long daysAgo : new long[]{45, 1}) {
            Drug drug = PillDataAccess.loadDrug("p1");
            drug.setOverdueDate(new ZaldezaTime(ZaldezaTime.now().getGmtSeconds() - daysAgo * 86400L));
            PillDataAccess.recordTakenPill(Collections.singletonList(drug), ZaldezaTime.now(), app, "Record Dose Button");
        }
        assertEquals(2, PillDataAccess.getHistoryEvents("u1", 90).size());

        TaperingSettingsActivity activity = Robolectric.buildActivity(TaperingSettingsActivity.class).setup().get();
        activity.findViewById(R.id.show_history).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(dialog.getListView(), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(30, PillDataAccess.getDoseHistoryDays());
        assertEquals(1, PillDataAccess.getHistoryEvents("u1", 90).size());
    }

    /** Signed-in member u1 with stored preferences and an as-needed drug with alerts; the settings screen open. */
    private static ActivityController<TaperingSettingsActivity> openSettings(Application app) {
        PrefsHelper.getInstance(app).putString("ssoSessionId", "session-1", false);
        AppUtils.resetSessionState();
        Doses.seed(app, "asNeededWithAlert", ZaldezaTime.now().getGmtSeconds() + 600);
        UserList member = new UserList();
        member.setUserId("u1");
        member.setPreferences(new UserPreferences());
        PillDataAccess.database.insertRecord(app, "USERPREFERENCE", member, "u1");
        return Robolectric.buildActivity(TaperingSettingsActivity.class).setup();
    }

    /** The member leaves the app; the as-needed alert then posts its notification. */
    private static Notification postAsNeededAlert(Application app, ActivityController<?> settings) {
        settings.pause();
        new TaperingMedNotifier(app).showNotification(app, 4242L);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4242);
    }

    private static void pickTime(Activity activity, int viewId, int hour, int minute) {
        activity.findViewById(viewId).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Muting as-needed alerts over a window around now stores it, and the alert then posts silently. */
    @Test
    public void mutedWindowSilencesAsNeededAlert() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<TaperingSettingsActivity> settings = openSettings(app);
        TaperingSettingsActivity activity = settings.get();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        activity.findViewById(R.id.mute_alert_switch).performClick();
        pickTime(activity, R.id.mute_alert_start_time, (hour + 23) % 24, 0);
        pickTime(activity, R.id.mute_alert_end_time, (hour + 1) % 24, 59);

        UserPreferences stored = PillDataAccess.getUserPreferences("u1");
        assertEquals("1", stored.getMuteAsNeededAlertOn());
        assertEquals(String.format("%02d:59:00", (hour + 1) % 24), stored.getMuteAsNeededAlertEnd());
        assertEquals(Notification.GROUP_ALERT_SUMMARY, postAsNeededAlert(app, settings).getGroupAlertBehavior());
    }

    /** The sound picked in the ringtone picker is stored where the reminder notifications read it. */
    @Test
    public void pickedReminderSoundIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        TaperingSettingsActivity activity = openSettings(app).get();
        activity.findViewById(R.id.reminder_sound).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri chime = Uri.parse("content://media/internal/audio/media/7");
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chime));

        assertEquals(chime.toString(), PillDataAccess.getReminderSoundFileName(app));
    }

    /** Leaving the ringtone picker without a choice keeps the stored sound. */
    @Test
    public void cancelledPickerKeepsSound() {
        Application app = RuntimeEnvironment.getApplication();
        TaperingSettingsActivity activity = openSettings(app).get();
        PillDataAccess.savePreference("silence", "androidReminderSoundFilename", "u1");
        activity.findViewById(R.id.reminder_sound).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("silence", PillDataAccess.getReminderSoundFileName(app));
    }

    /** Allowing screenshots clears the secure-window flag; turning it off sets it again. */
    @Test
    public void allowScreenshotsTogglesSecureWindow() {
        TaperingSettingsActivity activity = openSettings(RuntimeEnvironment.getApplication()).get();
        int secure = WindowManager.LayoutParams.FLAG_SECURE;
        assertEquals(secure, activity.getWindow().getAttributes().flags & secure);
        activity.findViewById(R.id.screenshot_switch).performClick();
        assertEquals(0, activity.getWindow().getAttributes().flags & secure);
        activity.findViewById(R.id.screenshot_switch).performClick();
        assertEquals(secure, activity.getWindow().getAttributes().flags & secure);
    }

    /** Clear all stored data, once confirmed, empties the tables, keeps the analytics id and restarts at Splash. */
    @Test
    public void clearAllDataRestartsAtSplash() {
        Application app = RuntimeEnvironment.getApplication();
        TaperingSettingsActivity activity = openSettings(app).get();
        PrefsHelper.getInstance(app).putString("GA_UniqueRandomId", "ga-1", false);
        activity.findViewById(R.id.clear_all_data).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("the process should end");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }

        assertNull(PillDataAccess.getUserPreferences("u1"));
        assertNull(PillDataAccess.loadDrug("p1"));
        assertEquals("ga-1", PrefsHelper.getInstance(app).getString("GA_UniqueRandomId", ""));
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
