package app.refill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.dialogs.PrefsHelper;
import app.refill.ui.RefillDateFragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.android.refillreminder.database.RefillReminderDbUtils;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;
import com.lannotor.zaldeza.android.refillreminder.notification.RefillReminderAlarmHandler;
import com.lannotor.zaldeza.android.refillreminder.views.RefillRemindersHomeContainerActivity;

import host.Host;
import host.HostRunner;

import java.time.Duration;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import standin.PingServer;

// The refill alarms' CardManager keeps the application it first saw (a device has one per process, a test run one per
// test), so the test that looks at the refill alarms runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(HostRunner.class)
public class RefillFragmentTest {

    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /**
     * The drawer's refill reminders list shows the stored reminders; a row opens its edit screen,
     * whose save changes the row; Edit, both checkboxes and Delete empty the list, cancel the
     * alarms and queue the deletions.
     */
    @Test
    public void listEditsAndDeletesTheSelectedReminders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        PrefsHelper.getInstance(app).putString("ssoSessionId", "session-1", false);
        PillDataAccess.initialize(app);
        long due = System.currentTimeMillis() / 1000L + 86400L;
        for (String note : new String[]{"Lisinopril", "Metformin"}) {
            RefillReminder reminder = new RefillReminder();
            reminder.setReminderGuid(note);
            reminder.setReminderNote(note);
            reminder.setNextReminderDate(String.valueOf(due++));
            RefillReminderDbUtils.getInstance(app).addRefillReminder(app, reminder);
            RefillUtils.scheduleReminder(app, reminder.getNextReminderDate());
        }
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(app, HomeContainerActivity.class));
        home.selectItem(HomeContainerActivity.DrawerItem.REFILL_REMINDERS.ordinal());
        RefillFragment list = (RefillFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        RecyclerView rows = awaitRows(list, 2, "Metformin");

        rows.getChildAt(0).performClick();
        RefillRemindersHomeContainerActivity editor = (RefillRemindersHomeContainerActivity) Host.start(shadowOf(home).getNextStartedActivity());
        ((RefillDateFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).mRefillNote.setText("Lisinopril 20 mg");
        Menu save = ((Toolbar) editor.findViewById(R.id.refill_app_bar)).getMenu();
        save.performIdentifierAction(save.getItem(0).getItemId(), 0);
        rows = awaitRows(list, 2, "Lisinopril 20 mg");

        list.menu.performIdentifierAction(R.id.refill_edit, 0);
        rows = awaitRows(list, 2, "Lisinopril 20 mg");
        rows.getChildAt(0).findViewById(R.id.refill_check_box).performClick();
        rows.getChildAt(1).findViewById(R.id.refill_check_box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.menu.performIdentifierAction(R.id.refill_delete, 0);
        awaitRows(list, 0, null);

        assertEquals(0, RefillReminderDbUtils.getInstance(app).getRefillRemindersCount());
        assertEquals(0, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> a.operation != null && RefillReminderAlarmHandler.class.getName().equals(
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).count());
        try (Cursor c = PillRepository.database.rawQuery("SELECT ENTRY FROM LOG_ENTRY WHERE ENTRY LIKE '%DeleteRefillReminder%'", null)) {
            assertEquals(2, c.getCount());
        }
    }

    /**
     * Signed in, the drawer's refill reminders add a reminder that repeats: the frequency's dialog
     * picks 14 days, which the editor shows and its save stores and sends.
     */
    @Test
    public void pickedRepeatFrequencyIsShownStoredAndSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        HomeContainerActivity home = (HomeContainerActivity) Host.signedInHome("refilla", "secret1");
        home.selectItem(HomeContainerActivity.DrawerItem.REFILL_REMINDERS.ordinal());
        RefillFragment list = (RefillFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        list.mCreateRefillReminder.performClick();
        RefillRemindersHomeContainerActivity editor = (RefillRemindersHomeContainerActivity) Host.start(shadowOf(home).getNextStartedActivity());
        RefillDateFragment fragment = (RefillDateFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        fragment.mRepeatSwitch.performClick();
        fragment.mRefillRepeatFrequencyText.performClick();
        fragment.numberPicker.setValue(14);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("14 days", fragment.mRefillRepeatFrequencyText.getText().toString());
        Menu save = ((Toolbar) editor.findViewById(R.id.refill_app_bar)).getMenu();
        save.performIdentifierAction(save.getItem(0).getItemId(), 0);

        RefillReminder stored = RefillReminderDbUtils.getInstance(app).getFutureRefillReminders().get(0);
        assertEquals(14, stored.getFrequency());
        String member = PingServer.guid("refilla");
        assertTrue(String.valueOf(Host.servers.logEntries), Host.runServicesUntil(
                () -> Host.servers.refillReminders.getOrDefault(member, Map.of()).containsKey(stored.getReminderGuid()), 40000));
        assertEquals(14, Host.servers.refillReminders.get(member).get(stored.getReminderGuid()).get("frequency").getAsInt());
    }

    /** Runs the main looper until the list's adapter holds count rows, one of them showing text. */
    private static RecyclerView awaitRows(RefillFragment list, int count, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RefillReminderAdapter adapter = list.adapter;
            if (adapter != null && adapter.getItemCount() == count
                    && (text == null || Host.screen(list.requireActivity()).contains(text))) {
                return list.mRefillRemindersRecyclerView;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(Host.screen(list.requireActivity()));
    }
}
