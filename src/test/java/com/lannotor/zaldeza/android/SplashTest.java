package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class SplashTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The launcher asks the servers for the system status and the app profile, then opens sign-in. */
    @Test
    public void launcherAsksTheServersThenLeadsToSignIn() throws Exception {
        assertTrue(Host.tables("mykpmeds.db").contains("PILL"));
        Activity splash = Host.launch();
        assertTrue(splash instanceof Splash);
        Intent next = Host.runUntilNext(splash, 20000);
        assertEquals("org.kp.tpmg.mykpmeds.activation.activity.LoginActivity", next.getComponent().getClassName());
        String base = "POST /zaldeza/care/v4/services";
        assertTrue(Host.servers.calls.contains(base + "/getSystemStatus"));
        assertTrue(Host.servers.calls.contains(base + "/getAppProfile"));
    }
}
