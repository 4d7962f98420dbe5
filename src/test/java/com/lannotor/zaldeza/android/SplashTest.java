package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.PingServer;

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

    /** The member last used another device: OK on the device-switch question (system status up, "0") signs in again to home. */
    @Test
    public void deviceSwitchOkSignsInAgainToHome() throws Exception {
        Host.servers.memberDevices.put(PingServer.guid("cruz"), "device-2");
        Activity splash = Host.launch();
        Host.runUntilNext(splash, 20000);
        assertNull(Host.signIn("cruz", "secret7"));
        assertTrue(Host.screen(splash), Host.screen(splash).contains(splash.getString(R.string.acti_lib_alert_device_switch_msg_multiuser)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity signIn = Host.start(Host.runUntilNext(splash, 20000));
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) signIn.findViewById(R.id.kpca_native_sign_in_userid_edittext)).setText("cruz");
        ((TextView) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).setText("secret7");
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", Host.runUntilNext(splash, 30000).getComponent().getClassName());
    }
}
