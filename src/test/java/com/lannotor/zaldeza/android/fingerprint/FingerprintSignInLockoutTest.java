package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import com.lannotor.mymeds.R;

@RunWith(HostRunner.class)
public class FingerprintSignInLockoutTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Too many failures on a later start's prompt (error 7): the SDK's lock-out dialog offers to wait; no token is used, sign-in stays. */
    @Test
    public void lockedOutPromptOffersToWait() throws Exception {
        Activity login = FingerprintSignInTest.fingerprintOnTheNextStart();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
        shadowOf(Looper.getMainLooper()).idle();
        Button wait = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(login.getString(R.string.kpca_biometric_error_neg_btn_wait), wait.getText().toString());
        wait.performClick();
        assertNull(Host.runUntilNext(login, 2000));
        assertTrue(Host.servers.ping.refreshes.isEmpty());
        assertFalse(login.isFinishing());
    }
}
