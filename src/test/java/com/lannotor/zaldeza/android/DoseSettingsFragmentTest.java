package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.database.model.UserList;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.UserPreferences;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.Collections;

import app.dao.PillDataAccess;
import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class DoseSettingsFragmentTest {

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
}
