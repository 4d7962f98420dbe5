package org.kp.tpmg.mykpmeds.activation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The sign-in screen initializes the sign-in SDK from the settings, which point at this machine. */
    @Test
    public void signInScreenInitializesTheSdk() throws Exception {
        Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(SessionController.INSTANCE.isInitialized());
        assertEquals("http://localhost:8765/ping/oauth", SessionController.INSTANCE.getMEnvironmentConfig().getOAuthApiURL());
    }

    /** While the service is down (system status 100), Splash shows the notice, and so does the sign-in screen that its button opens. */
    @Test
    public void maintenanceIsShownOnSplashAndSignIn() throws Exception {
        Host.servers.maintenanceMessage = "Down for maintenance";
        Activity splash = Host.launch();
        assertNull(Host.runUntilNext(splash, 20000));
        assertTrue(Host.screen(splash), Host.screen(splash).contains("Down for maintenance"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = Host.start(Host.runUntilNext(splash, 10000));
        assertNull(Host.runUntilNext(login, 10000));
        assertTrue(Host.screen(login), Host.screen(login).contains(login.getString(R.string.app_maintenance_title)));
        Host.servers.maintenanceMessage = null;
    }
}
