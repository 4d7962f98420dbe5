package com.lannotor.zaldeza.kotlin.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity;

import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.Collections;

import app.dao.PillDataAccess;
import app.history3.HistoryFragment;
import host.Host;
import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class HistoryDetailActivityTest {

    /** A skipped dose listed in the history, opened and marked taken, is saved as taken once the member confirms. */
    @Test
    public void markingASkippedDoseTakenUpdatesTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        User user = new User();
        user.setUserId("u1");
        user.setUserType("primary");
        user.setFirstName("Ann");
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(app, "USER", user, null);
        PillPreferences preferences = new PillPreferences();
        preferences.setScheduleChoice("scheduled");
        preferences.setDosageType("custom");
        preferences.setCustomDescription("1 tablet");
        PillList pill = new PillList();
        pill.setPillId("p1");
        pill.setName("Aspirin");
        pill.setDayperiod("1");
        pill.setStart(String.valueOf(ZaldezaTime.now().getGmtSeconds() - 86400L));
        pill.setSchedule(new String[]{"0800"});
        pill.setPreferences(preferences);
        PillDataAccess.database.insertRecord(app, "PILL", pill, "u1");
        PillDataAccess.database.insertRecord(app, "PILLPREFERENCE", pill, null);
        Drug drug = PillDataAccess.loadDrug("p1");
        drug.setOverdueDate(new ZaldezaTime(ZaldezaTime.now().getGmtSeconds() - 7200L));
        PillDataAccess.skipPillsInSession(Collections.singletonList(drug), ZaldezaTime.now(), app, "Skip");
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        HistoryFragment history = new HistoryFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView list = history.requireView().findViewById(R.id.historyRecyclerView);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        assertTrue(Host.screen(home).contains("Aspirin"));
        list.getChildAt(0).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        HistoryDetailActivity activity = Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
        end = System.currentTimeMillis() + 5000;
        while (activity.editEvent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        activity.binding.hintView.performClick();
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("takePill", PillDataAccess.getHistoryEvents("u1", 30).get(0).getOperationStatus());
        assertTrue(PillDataAccess.hasLogEntries());
        assertTrue(activity.isFinishing());
    }
}
