package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowBiometricPrompt;

import com.lannotor.mymeds.R;

@RunWith(HostRunner.class)
public class FingerprintOptOutTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Turning the switch off in settings opts out: the stored token goes and the next start asks for the password. */
    @Test
    public void settingsSwitchOptsOut() throws Exception {
        FingerprintOptInTest.signIn();
        FingerprintOptInTest.acceptTerms();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();

        Activity settings = Robolectric.buildActivity(TaperingSettingsActivity.class).setup().get();
        Switch fingerprint = settings.findViewById(R.id.settings_fingerprint_sign_in_switch);
        assertTrue(fingerprint.isChecked());
        fingerprint.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(FingerprintOptInTest.optedIn(settings));
        Thread.sleep(500);
        assertTrue(String.valueOf(Host.servers.ping.audit), Host.servers.ping.audit.stream().anyMatch(b -> b.contains("DISABLE_FINGERPRINT")));
        LoginActivity login = (LoginActivity) Host.start(new Intent(settings, LoginActivity.class));
        assertEquals(-1, login.biometricState);
    }
}
