package com.lannotor.zaldeza.kotlin.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.List;
import java.util.Map;

import app.dao.PillDataAccess;
import app.history3.HistoryFragment;
import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.PingServer;

@RunWith(HostRunner.class)
public class HistoryEditTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Signed in, a skipped dose of the server's history, opened and marked taken, reaches the server as that event taken. */
    @Test
    public void markingTakenReachesTheServer() throws Exception {
        String member = PingServer.guid("mkato");
        long yesterday = ZaldezaTime.now().getGmtSeconds() - 86400L;
        Host.servers.members.put(member, Map.of("userId", member, "firstName", "mkato", "userType", "primary", "enabled", "Y",
                "pillList", List.of(Map.of("pillId", "p8", "name", "Aspirin", "dayperiod", "1", "start", String.valueOf(yesterday - 86400L),
                        "schedule", List.of("0800"), "preferences", Map.of("scheduleChoice", "takeAsNeeded", "dosageType", "custom")))));
        Host.servers.historyEvents.put(member, List.of(Map.of("guid", "h8", "pillId", "p8", "pillName", "Aspirin", "operation", "skipPill",
                "personId", member, "scheduleDate", String.valueOf(yesterday), "creationDate", String.valueOf(yesterday),
                "preferences", Map.of("customDescription", "1 tablet"))));
        Host.runUntilNext(Host.launch(), 20000);
        HomeContainerActivity home = (HomeContainerActivity) Host.start(Host.signIn("mkato", "secret8"));
        assertTrue(Host.runServicesUntil(() -> PillDataAccess.getHistoryEvents(member, 30).size() == 1, 30000));
        home.selectItem(HomeContainerActivity.DrawerItem.HISTORY.ordinal());
        HistoryFragment history = (HistoryFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        RecyclerView list = history.requireView().findViewById(R.id.historyRecyclerView);
        assertTrue(Host.runServicesUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        HistoryDetailActivity activity = Robolectric.buildActivity(HistoryDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(Host.runServicesUntil(() -> activity.editEvent != null, 5000));
        activity.binding.hintView.performClick();
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(String.valueOf(Host.servers.logEntries), Host.runServicesUntil(() -> edited("h8", "takePill"), 40000));
    }

    private static boolean edited(String guid, String operation) {
        synchronized (Host.servers.logEntries) {
            return Host.servers.logEntries.stream().anyMatch(e -> "EditHistoryEvent".equals(e.get("action").getAsString())
                    && e.has("guid") && guid.equals(e.get("guid").getAsString()) && operation.equals(e.get("operation").getAsString()));
        }
    }
}
