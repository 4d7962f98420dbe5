package org.kp.tpmg.mykpmeds.activation.envswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import host.Doses;
import host.Host;
import host.HostRunner;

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

    /** A signed-in member picks the second environment: the data goes, the member is signed out, and the app restarts at Splash on it. */
    @Test
    public void pickingAnEnvironmentClearsSignsOutAndRestarts() throws Exception {
        Host.signIn("dlee", "secret5");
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
    }
}
