package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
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
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

import com.lannotor.mymeds.R;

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

    /** A later start signs the opted-in member in with the fingerprint, through the stored refresh token, to home. */
    @Test
    public void fingerprintSignsInOnTheNextStart() throws Exception {
        FingerprintOptInTest.signIn();
        FingerprintOptInTest.acceptTerms();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();

        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.finger_print).performClick();
        Intent home = Host.runUntilNext(login, 30000);
        assertEquals(Host.screen(login), "com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
    }
}
