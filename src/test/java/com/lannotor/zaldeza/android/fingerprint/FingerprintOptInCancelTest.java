package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(HostRunner.class)
public class FingerprintOptInCancelTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A cancelled fingerprint prompt leaves the member opted out. */
    @Test
    public void cancelledPromptDoesNotOptIn() throws Exception {
        FingerprintOptInTest.signIn();
        Activity optIn = FingerprintOptInTest.acceptTerms();
        ShadowBiometricPrompt.cancelCurrentSession();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(optIn.isFinishing());
        assertFalse(FingerprintOptInTest.optedIn(optIn));
    }
}
