package org.kp.mdk.kpconsumerauth.controller;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class SessionControllerTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A wrong password on the SDK's sign-in screen shows the SDK's error for the sign-in service's answer. */
    @Test
    public void wrongPasswordShowsTheSdkError() throws Exception {
        Host.servers.ping.accounts.put("jdoe", "secret1");
        Host.online();
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.kp_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity signIn = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_userid_edittext)).setText("jdoe");
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).setText("wrong");
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();

        assertNull(Host.runUntilNext(signIn, 20000));
        String screen = Host.screen(signIn);
        assertTrue(screen, screen.contains(signIn.getString(R.string.kpca_error)) && screen.contains("Invalid user name or password"));
    }
}
