package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import app.session.SessionManager;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.PingServer;

/** The switches that the automatic sign-in asks about: another member's device (declined), a moved region. */
@RunWith(HostRunner.class)
public class AutoSignInSwitchTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    private static boolean signedIn;

    /** The member signed in once on this device (the SDK's screen takes one sign-in a run). */
    private static void keptSession() throws Exception {
        if (!signedIn) {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            assertEquals(HomeContainerActivity.class.getName(), Host.signIn("amiller", "secret2").getComponent().getClassName());
            signedIn = true;
        }
    }

    /** The kept session's member starts again where the device last held OLDMEMBER's data: the question shows. */
    static Activity askedToSwitch() throws Exception {
        keptSession();
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("kpGUID", "OLDMEMBER", false);
        prefs.putBoolean("timeOut", true, true); // the app's session timed out since: the register answer is checked
        PillDataAccess.initialize(RuntimeEnvironment.getApplication());
        User old = new User();
        old.setUserId("OLDMEMBER");
        old.setUserType("primary");
        PillDataAccess.database.insertRecord(RuntimeEnvironment.getApplication(), "USER", old, null);
        Activity auto = AutoSignInTest.autoSignIn();
        assertNull(Host.runUntilNext(auto, 30000));
        assertTrue(Host.screen(auto), Host.screen(auto).contains(auto.getString(R.string.acti_lib_alert_user_switch_msg)));
        return auto;
    }

    /** On cancel the sign-in stops at the sign-in screen and the other member's rows stay. */
    @Test
    public void cancelKeepsTheOtherMembersData() throws Exception {
        Activity auto = askedToSwitch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("org.kp.tpmg.mykpmeds.activation.activity.LoginActivity", Host.runUntilNext(auto, 10000).getComponent().getClassName());
        assertEquals(1, count("SELECT COUNT(*) FROM USER WHERE USERID = 'OLDMEMBER'"));
    }

    /** The member moved to another region: OK keeps the new region, which the next requests read, and home opens. */
    @Test
    public void movedRegionIsKeptOnOk() throws Exception {
        keptSession();
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("kpGUID", PingServer.guid("amiller"), false);
        Host.servers.memberRegions.put(PingServer.guid("amiller"), "SCA");
        try {
            Activity auto = AutoSignInTest.autoSignIn();
            assertNull(Host.runUntilNext(auto, 30000));
            assertTrue(Host.screen(auto), Host.screen(auto).contains("Your region is now SCA"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(HomeContainerActivity.class.getName(), Host.runUntilNext(auto, 10000).getComponent().getClassName());
            assertEquals("SCA", SessionManager.getInstance().getRegionCode(RuntimeEnvironment.getApplication()));
        } finally {
            Host.servers.memberRegions.clear();
        }
    }

    /** The register call refuses the member with a code that no branch lists: the error screen shows it and leads to sign-in. */
    @Test
    public void refusedRegistrationShowsTheErrorScreen() throws Exception {
        keptSession();
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("timeOut", true, true);
        Host.servers.registerRefusals.put(PingServer.guid("amiller"), "8");
        try {
            Intent error = Host.runUntilNext(AutoSignInTest.autoSignIn(), 30000);
            assertEquals("org.kp.tpmg.mykpmeds.activation.activity.LoginErrorActivity", error.getComponent().getClassName());
            Activity screen = Host.start(error);
            assertTrue(Host.screen(screen), Host.screen(screen).contains("Sign-in could not be completed (error 8)"));
            screen.findViewById(R.id.cancel_button).performClick();
            assertEquals("org.kp.tpmg.mykpmeds.activation.activity.LoginActivity", Host.runUntilNext(screen, 10000).getComponent().getClassName());
        } finally {
            Host.servers.registerRefusals.clear();
        }
    }

    static int count(String sql) {
        try (Cursor c = PillDataAccess.database.rawQuery(sql)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } catch (IllegalStateException e) {
            return -1; // the cleanup closed the shared connection under the query
        }
    }
}
