package org.kp.tpmg.mykpmeds.activation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.dialogs.PrefsHelper;
import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.lannotor.mymeds.R;

import standin.PingServer;

@RunWith(HostRunner.class)
public class SignInTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The member signs in on the SDK's screen; member and device are registered and home opens. */
    @Test
    public void signInRegistersTheMemberAndOpensHome() throws Exception {
        Host.servers.ping.accounts.put("jdoe", "secret1");
        Host.online();
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.kp_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sdkScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity signIn = Host.start(sdkScreen);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_userid_edittext)).setText("jdoe");
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).setText("secret1");
        shadowOf(Looper.getMainLooper()).idle();
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();

        Intent next = Host.runUntilNext(login, 30000);
        assertNotNull(Host.screen(login), next);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", next.getComponent().getClassName());
        PrefsHelper prefs = PrefsHelper.getInstance(login);
        assertEquals(PingServer.guid("jdoe"), prefs.getString("kpGUID", ""));
        assertEquals("jdoe", prefs.getString("userName", ""));
        assertTrue(Host.servers.calls.contains("POST /zaldeza/mycare/v4/services/register/memberanddevice"));
    }
}
