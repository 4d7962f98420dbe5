package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;


@RunWith(HostRunner.class)
public class FingerprintSignInTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Opts the member in, then starts the sign-in screen again (the SDK starts afresh) whose system status (up) offers the fingerprint prompt unasked. */
    static Activity fingerprintOnTheNextStart() throws Exception {
        FingerprintOptInTest.signIn();
        FingerprintOptInTest.acceptTerms();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        Host.servers.ping.refreshes.clear();

        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Intent sdkHost = Host.runUntilNext(login, 10000);
        if (sdkHost != null) {
            assertEquals(FragmentHostActivity.class.getName(), sdkHost.getComponent().getClassName());
            Host.start(sdkHost);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.servers.ping.refreshes.isEmpty());
        return login;
    }

    /** A later start asks for the fingerprint; its success signs the member in through the stored refresh token, to home. */
    @Test
    public void fingerprintSignsInOnTheNextStart() throws Exception {
        Activity login = fingerprintOnTheNextStart();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Intent home = Host.runUntilNext(login, 30000);
        assertEquals(Host.screen(login), "com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
        assertTrue(Host.servers.ping.refreshes.contains("jdoe"));
    }
}
