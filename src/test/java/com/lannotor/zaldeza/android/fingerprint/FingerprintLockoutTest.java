package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.util3.AppUtils;
import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import com.lannotor.mymeds.R;

@RunWith(HostRunner.class)
public class FingerprintLockoutTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /**
     * Too many failures: after a sign-out the fingerprint button offers the sensor; the prompt's
     * lock-out (error 7) is flagged to the sign-in screen, which stays, and no wait dialog or
     * count-down follows on this path.
     */
    @Test
    public void lockedOutPromptStaysOnSignIn() throws Exception {
        FingerprintOptInTest.signIn();
        FingerprintOptInTest.acceptTerms();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        Activity start = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppUtils.signOut(start, null);

        LoginActivity login = (LoginActivity) Host.start(Host.runUntilNext(start, 10000));
        login.findViewById(R.id.finger_print).performClick();
        assertEquals(null, Host.runUntilNext(login, 5000));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.kpca_use_fp_sensor), offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.isDialogRetained);
        assertEquals(offer, ShadowDialog.getLatestDialog());
        assertEquals(null, Host.runUntilNext(login, 2000));
        assertFalse(login.isFinishing());
    }
}
