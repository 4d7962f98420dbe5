package org.kp.tpmg.mykpmeds.activation.envswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListView;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.session.SessionManager;
import app.util3.AppUtils;

import com.lannotor.zaldeza.model.ZaldezaRunTime;

import host.Doses;
import host.Host;
import host.HostRunner;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class EnvironmentSwitchActivityTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /**
     * A signed-in member, past the state download, picks the second environment: the data goes, the
     * member is signed out, the next state download is due, and the app restarts at Splash, whose
     * calls and the status update that the app profile points at go to that environment.
     */
    @Test
    public void pickingAnEnvironmentClearsSignsOutAndRestarts() throws Exception {
        Host.runUntilNext(Host.launch(), 20000);
        Host.start(Host.signIn("dlee", "secret5"));
        assertTrue(Host.runServicesUntil(() -> ZaldezaRunTime.getInstance().isFirstTimeSyncDone(), 20000));
        Doses.dueNow(RuntimeEnvironment.getApplication());
        Activity screen = Host.start(new Intent(RuntimeEnvironment.getApplication(), EnvironmentSwitchActivity.class));
        shadowOf((ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(1);
        Intent next = Host.runUntilNext(screen, 30000);
        assertEquals("com.lannotor.zaldeza.android.Splash", next.getComponent().getClassName());
        assertEquals(AppUtils.getConfigValue("environment.qa"), AppConfig.servicesBaseUrl);
        assertFalse(SessionManager.getInstance().hasSession(screen));
        try (Cursor c = PillDataAccess.database.rawQuery("SELECT * FROM PILL")) {
            assertEquals(0, c.getCount());
        }
        assertFalse(ZaldezaRunTime.getInstance().isFirstTimeSyncDone());
        Host.servers.calls.clear();
        Host.runUntilNext(Host.start(next), 20000);
        assertTrue(Host.servers.calls.toString(), Host.servers.calls.containsAll(List.of("POST /zaldeza/qa/care/v4/services/getSystemStatus",
                "POST /zaldeza/qa/care/v4/services/getAppProfile", "POST /zaldeza/qa/care/v4/services")));
    }
}
