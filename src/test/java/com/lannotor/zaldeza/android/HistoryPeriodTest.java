package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import app.dao.PillDataAccess;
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
public class HistoryPeriodTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Signed in, the member picks the third history period in the settings; the state download that the pick starts keeps it. */
    @Test
    public void pickedHistoryPeriodStaysThroughTheStateDownload() throws Exception {
        Host.runUntilNext(Host.launch(), 20000);
        Host.start(Host.signIn("avik", "secret3"));
        String member = PingServer.guid("avik");
        assertTrue(Host.runServicesUntil(() -> PillDataAccess.getUserPreferences(member) != null && !StateDownloadIntentService.isRunning, 20000));
        TaperingSettingsActivity activity = Robolectric.buildActivity(TaperingSettingsActivity.class).setup().get();
        activity.findViewById(R.id.show_history).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(dialog.getListView(), 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.runServicesUntil(() -> !StateDownloadIntentService.isHistoryRefresh, 20000));
        assertEquals(String.valueOf(Host.servers.logEntries), "90", Host.servers.memberPreferences.get(member).get(member).get("doseHistoryDays"));
        assertEquals(90, PillDataAccess.getDoseHistoryDays());
    }
}
