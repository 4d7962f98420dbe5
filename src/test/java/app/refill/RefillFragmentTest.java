package app.refill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(HostRunner.class)
public class RefillFragmentTest {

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
