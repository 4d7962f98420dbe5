package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import app.home.ui.HomeCardAdapter;
import app.lorlerel.RefillReminderRepository;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.BatteryOptimizerInfoCard;
import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;
import com.lannotor.zaldeza.android.home.ManageMemberCard;
import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;
import com.lannotor.zaldeza.android.home.SetupReminderCard;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;
import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.model.ZaldezaTime;

import host.Host;
import host.HostRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class HomeContainerActivityTest {

    /** A signed-in member with a drug, a discontinued managed drug and an overdue refill reminder. */
    static void seed(Context context) {
        PrefsHelper.getInstance(context).putString("ssoSessionId", "session-1", false);
        PillDataAccess.initialize(context);
        User user = new User();
        user.setUserId("u1");
        user.setUserType("primary");
        user.setFirstName("Ann");
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(context, "USER", user, null);
        ContentValues preferences = new ContentValues();
        preferences.put("USERID", "u1");
        PillDataAccess.database.insert("USERPREFERENCE", preferences);
        pill(context, "p1", "Aspirin", "custom", "0");
        pill(context, "p2", "Warfarin", "managed", "1");
    }

    static void pill(Context context, String id, String name, String dosageType, String dropped) {
        PillPreferences preferences = new PillPreferences();
        preferences.setScheduleChoice("scheduled");
        preferences.setDosageType(dosageType);
        preferences.setManagedDropped(dropped);
        preferences.setArchived("0");
        preferences.setDeleted("0");
        preferences.setInvisible("0");
        preferences.setCustomDescription("1 tablet");
        PillList pill = new PillList();
        pill.setPillId(id);
        pill.setName(name);
        pill.setDayperiod("1");
        pill.setStart(String.valueOf(ZaldezaTime.now().getGmtSeconds() - 86400L));
        pill.setEnd(String.valueOf(ZaldezaTime.now().getGmtSeconds() + 30 * 86400L));
        pill.setSchedule(new String[]{"0800", "2000"});
        pill.setPreferences(preferences);
        PillDataAccess.database.insertRecord(context, "PILL", pill, "u1");
        PillDataAccess.database.insertRecord(context, "PILLPREFERENCE", pill, null);
        PillDataAccess.database.insertRecord(context, "PILL_SCHEDULE", pill, null);
    }

    /** The home screen opens on its cards, built from the member's data. */
    @Test
    public void homeShowsTheCardsOfTheMembersData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seed(context);
        RefillReminder reminder = new RefillReminder();
        reminder.setReminderGuid("r1");
        reminder.setNextReminderDate("-1");
        reminder.setOverdueReminderDate(String.valueOf(System.currentTimeMillis() / 1000 - 3600));
        new RefillReminderRepository(context).getDbUtils().addRefillReminder(context, reminder);

        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = home.findViewById(R.id.home_cards);
        HomeCardAdapter adapter = (HomeCardAdapter) cards.getAdapter();
        List<Class<?>> kinds = new ArrayList<>();
        for (Object card : adapter.items) {
            kinds.add(card.getClass());
        }
        assertTrue(kinds.toString(), kinds.contains(SetupReminderCard.class));
        assertTrue(kinds.toString(), kinds.contains(RefillReminderOverdueCard.class));
        assertTrue(kinds.toString(), kinds.contains(BatteryOptimizerInfoCard.class));
        assertTrue(kinds.toString(), kinds.contains(ManageMemberCard.class));
        KPHCDiscontinueCard discontinued = null;
        for (Object card : adapter.items) {
            if (card instanceof KPHCDiscontinueCard) {
                discontinued = (KPHCDiscontinueCard) card;
            }
        }
        assertEquals("Warfarin", discontinued.discontinuedDrugs.get(0).getBrandName());
        String screen = Host.screen(home);
        assertTrue(screen, screen.contains(home.getString(R.string.card_title_setup_reminder)));
        cards.scrollToPosition(kinds.indexOf(RefillReminderOverdueCard.class));
        shadowOf(Looper.getMainLooper()).idle();
        screen = Host.screen(home);
        assertTrue(screen, screen.contains(home.getString(R.string.refill_reminder_overdue_card)));
    }
}
