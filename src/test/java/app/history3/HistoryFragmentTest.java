package app.history3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.kotlin.history.HistoryBulkActionChangeActivity;
import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.database.model.UserList;
import com.lannotor.zaldeza.model.UserPreferences;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaDay;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.databinding.HistoryBulkActionBinding;
import app.dialogs.PrefsHelper;
import app.history2.HistoryCalendarFragment;
import app.util3.AppUtils;
import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class HistoryFragmentTest {

    /** A member with a drug taken on each of the given days before today. */
    private static void seedMember(Application app, String userId, String type, String name, String pillId, String pillName, long... daysAgo) {
        User user = new User();
        user.setUserId(userId);
        user.setUserType(type);
        user.setFirstName(name);
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(app, "USER", user, null);
        UserList member = new UserList();
        member.setUserId(userId);
        UserPreferences userPreferences = new UserPreferences();
        userPreferences.setDoseHistoryDays("30");
        member.setPreferences(userPreferences);
        PillDataAccess.database.insertRecord(app, "USERPREFERENCE", member, userId);
        PillPreferences preferences = new PillPreferences();
        preferences.setScheduleChoice("scheduled");
        preferences.setDosageType("custom");
        preferences.setCustomDescription("1 tablet");
        PillList pill = new PillList();
        pill.setPillId(pillId);
        pill.setName(pillName);
        pill.setDayperiod("1");
        pill.setStart(String.valueOf(ZaldezaTime.now().getGmtSeconds() - 20 * 86400L));
        pill.setSchedule(new String[]{"0800"});
        pill.setPreferences(preferences);
        PillDataAccess.database.insertRecord(app, "PILL", pill, userId);
        PillDataAccess.database.insertRecord(app, "PILLPREFERENCE", pill, null);
        for (long days : daysAgo) {
            Drug drug = PillDataAccess.loadDrug(pillId);
            drug.setOverdueDate(new ZaldezaTime(ZaldezaTime.now().getGmtSeconds() - days * 86400L));
            PillDataAccess.recordTakenPill(Collections.singletonList(drug), ZaldezaTime.now(), app, "Record Dose Button");
        }
    }

    /** The signed-in home screen with the history section opened from the drawer. */
    private static HistoryFragment openHistory(Application app, HomeContainerActivity[] home) throws InterruptedException {
        PrefsHelper.getInstance(app).putString("ssoSessionId", "session-1", false);
        AppUtils.resetSessionState();
        home[0] = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        home[0].selectItem(HomeContainerActivity.DrawerItem.HISTORY.ordinal());
        HistoryFragment history = (HistoryFragment) home[0].getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        awaitHistory(history);
        return history;
    }

    private static void awaitHistory(HistoryFragment history) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (history.isHistoryRequested && System.currentTimeMillis() < end);
    }

    private static void share(HomeContainerActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.history_share, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member filter shows the chosen member's doses; e-mail attaches them as HTML, deleted by the alarm a day later. */
    @Test
    public void filteredHistoryIsMailedAsHtmlAndDeletedADayLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        PillDataAccess.clearAllTables();
        seedMember(app, "u1", "primary", "Ann", "p1", "Aspirin", 1, 2);
        seedMember(app, "u2", "proxy", "Bob", "p2", "Ibuprofen", 1, 3, 4);
        HomeContainerActivity[] home = new HomeContainerActivity[1];
        HistoryFragment history = openHistory(app, home);
        assertEquals(2, history.historyList.size());

        Spinner members = history.requireView().findViewById(R.id.users_spinner);
        members.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        awaitHistory(history);
        assertEquals(3, history.historyList.size());
        for (HistoryEvent event : history.historyList) {
            assertEquals("Ibuprofen", event.getPillName());
        }
        RecyclerView list = history.requireView().findViewById(R.id.historyRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        share(home[0]);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(home[0]).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri attachment = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("org.kp.tpmg.android.mykpmeds.provider", attachment.getAuthority());
        File html = new File(app.getExternalCacheDir(), "History_Bob.html");
        String content = new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8);
        assertTrue(content.contains("Ibuprofen"));
        assertTrue(content, content.contains("<td>" + app.getString(R.string.taken) + "</td>"));
        assertFalse(content.contains("Aspirin"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> a.operation != null && "com.lannotor.dosecast.filehandling.ACTION_FILE_DELETE".equals(
                        shadowOf(a.operation).getSavedIntent().getAction())).findFirst().get();
        assertEquals(System.currentTimeMillis() + 86400000L, alarm.triggerAtTime, 60000L);
        // A day passes: the attachment is now a day old.
        html.setLastModified(System.currentTimeMillis() - Duration.ofDays(1).plusMinutes(1).toMillis());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(html.exists());
    }

    /** With no doses in the period, e-mail only tells the member so. */
    @Test
    public void emptyHistoryIsNotMailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        PillDataAccess.clearAllTables();
        seedMember(app, "u1", "primary", "Ann", "p1", "Aspirin");
        HomeContainerActivity[] home = new HomeContainerActivity[1];
        openHistory(app, home);

        share(home[0]);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No doses of Ann in the last 30 days", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(home[0]).getNextStartedActivityForResult());
    }

    /** The history's edit opens the bulk change: marking the unrecorded and skipped doses taken saves them and queues their log entries. */
    @Test
    public void bulkChangeRecordsTheOpenAndSkippedDosesTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        PillDataAccess.clearAllTables();
        seedMember(app, "u1", "primary", "Ann", "p1", "Aspirin", 1);
        Drug drug = PillDataAccess.loadDrug("p1");
        long now = ZaldezaTime.now().getGmtSeconds();
        PillDataAccess.insertEmptyHistory(Collections.singletonList(drug), new ZaldezaTime(now - 2 * 86400L));
        drug.setOverdueDate(new ZaldezaTime(now - 3 * 86400L));
        PillDataAccess.skipPillsInSession(Collections.singletonList(drug), ZaldezaTime.now(), app, "Skip");
        HomeContainerActivity[] home = new HomeContainerActivity[1];
        openHistory(app, home);
        int logged = logEntries();

        ((Toolbar) home[0].findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.history_bulk_change, 0);
        Intent started = shadowOf(home[0]).getNextStartedActivity();
        HistoryBulkActionChangeActivity bulk = Robolectric.buildActivity(HistoryBulkActionChangeActivity.class, started).setup().get();
        HistoryBulkActionBinding binding = (HistoryBulkActionBinding) ViewDataBinding.getBinding(
                ((ViewGroup) bulk.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        binding.bulkActionLayout.performClick();
        binding.confirmButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bulk.isFinishing());
        for (HistoryEvent event : PillDataAccess.getHistoryEvents("u1", 30)) {
            assertEquals("takePill", event.getOperationStatus());
        }
        assertEquals(logged + 2, logEntries());
    }

    /** With doses on two days of last week, the calendar's page of that week marks those days and no other. */
    @Test
    public void calendarMarksTheDaysWithDoses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        PillDataAccess.clearAllTables();
        int sinceSunday = ZaldezaDay.today().getDayOfWeek().getDayNumber() - 1;
        seedMember(app, "u1", "primary", "Ann", "p1", "Aspirin", sinceSunday + 6, sinceSunday + 4);
        HomeContainerActivity[] home = new HomeContainerActivity[1];
        openHistory(app, home);
        HistoryCalendarFragment calendar = (HistoryCalendarFragment) home[0].getSupportFragmentManager().findFragmentById(R.id.historyCalendar);
        awaitWeek(calendar, null);
        calendar.mHistoryCalendarViewPager.setCurrentItem(1);
        awaitWeek(calendar, calendar.getItemClickHandler());

        ViewGroup rows = calendar.requireView().findViewById(R.id.history_calendar_rows);
        assertEquals(1, rows.getChildCount());
        assertEquals(R.drawable.ic_taken, shadowOf(((ImageView) rows.findViewById(R.id.history_calendar_drug_action_image_monday)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_taken, shadowOf(((ImageView) rows.findViewById(R.id.history_calendar_drug_action_image_wednesday)).getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) rows.findViewById(R.id.history_calendar_drug_action_image_tuesday)).getDrawable());
    }

    /** Waits until the calendar has built the rows of a week other than the one it held. */
    private static void awaitWeek(HistoryCalendarFragment calendar, Object before) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (calendar.getItemClickHandler() == before && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logEntries() {
        try (Cursor log = PillRepository.database.rawQuery("SELECT * FROM LOG_ENTRY", null)) {
            return log.getCount();
        }
    }
}
