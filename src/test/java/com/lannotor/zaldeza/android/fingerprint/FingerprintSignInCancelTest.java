package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(HostRunner.class)
public class FingerprintSignInCancelTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A cancelled prompt on a later start uses no token and stays on sign-in, its spinner hidden. */
    @Test
    public void cancelledPromptStaysOnSignIn() throws Exception {
        Activity login = FingerprintSignInTest.fingerprintOnTheNextStart();
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_in_progress_bar).getVisibility());
        ShadowBiometricPrompt.cancelCurrentSession();
        assertNull(Host.runUntilNext(login, 2000));
        assertTrue(Host.servers.ping.refreshes.isEmpty());
        assertFalse(login.isFinishing());
        assertEquals(View.GONE, login.findViewById(R.id.sign_in_progress_bar).getVisibility());
    }
}
