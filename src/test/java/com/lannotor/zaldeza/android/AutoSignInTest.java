package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;


@RunWith(HostRunner.class)
public class AutoSignInTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    private static boolean signedIn;

    /** A member signed in once (the SDK's screen takes one sign-in a run). */
    private static void keptSession() throws Exception {
        if (!signedIn) {
            assertEquals(HomeContainerActivity.class.getName(), Host.signIn("amiller", "secret2").getComponent().getClassName());
            signedIn = true;
        }
    }

    /** Started from the launcher, with a kept session: the screen after the splash and the auto sign-in screen. */
    static Activity autoSignIn() throws Exception {
        Activity splash = Host.launch();
        Intent next = Host.runUntilNext(splash, 20000);
        assertEquals(AutoSignInSplashActivity.class.getName(), next.getComponent().getClassName());
        return Host.start(next);
    }

    /** A returning member starts the app again: the kept session is refreshed, member and device registered, home opens. */
    @Test
    public void returningMemberReachesHomeWithoutSigningIn() throws Exception {
        keptSession();
        Host.servers.calls.clear();
        Activity auto = autoSignIn();
        Intent home = Host.runUntilNext(auto, 30000);
        assertNotNull(Host.screen(auto), home);
        assertEquals(HomeContainerActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(Host.servers.ping.refreshes.contains("amiller"));
        assertTrue(Host.servers.calls.contains("POST /zaldeza/mycare/v4/services/register/memberanddevice"));
    }

    /** The service is down: the alert stops the sign-in, and its Support button writes to support. */
    @Test
    public void serviceDownAlertOffersSupport() throws Exception {
        keptSession();
        Host.servers.maintenanceMessage = "Down for maintenance";
        try {
            Activity auto = autoSignIn();
            assertNull(Host.runUntilNext(auto, 20000));
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(Host.screen(auto), Host.screen(auto).contains("Down for maintenance"));
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertEquals(Intent.ACTION_SENDTO, Host.runUntilNext(auto, 5000).getAction());
        } finally {
            Host.servers.maintenanceMessage = null;
        }
    }

    /** The service is down: Retry on the alert signs in again, and home opens. */
    @Test
    public void serviceDownAlertRetrySignsIn() throws Exception {
        keptSession();
        Host.servers.maintenanceMessage = "Down for maintenance";
        try {
            Activity auto = autoSignIn();
            assertNull(Host.runUntilNext(auto, 20000));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent home = Host.runUntilNext(auto, 30000);
            assertEquals(Host.screen(auto), HomeContainerActivity.class.getName(), home.getComponent().getClassName());
        } finally {
            Host.servers.maintenanceMessage = null;
        }
    }

    /** This version is too old: the alert stops the sign-in, and its Update button opens the store. */
    @Test
    public void updateRequiredAlertOpensTheStore() throws Exception {
        keptSession();
        Host.servers.minimumVersion = "2.0";
        try {
            Activity auto = autoSignIn();
            assertNull(Host.runUntilNext(auto, 20000));
            assertTrue(Host.screen(auto), Host.screen(auto).contains("Version 2.0 or later is required"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(Host.runUntilNext(auto, 5000).getData().toString().startsWith("market://details"));
            assertTrue(auto.isFinishing());
        } finally {
            Host.servers.minimumVersion = null;
        }
    }
}
