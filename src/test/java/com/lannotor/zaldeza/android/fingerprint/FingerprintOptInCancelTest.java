package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import com.lannotor.mymeds.R;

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
