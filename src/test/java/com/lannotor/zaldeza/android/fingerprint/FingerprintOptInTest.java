package com.lannotor.zaldeza.android.fingerprint;

import static org.junit.Assert.assertEquals;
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
public class FingerprintOptInTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Signs the member in on the SDK's screen, as SignInTest does, on a device with a fingerprint enrolled. */
    static void signIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Host.servers.ping.accounts.put("jdoe", "secret1");
        Host.online();
        Activity login = Host.start(new Intent(app, LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.kp_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity signIn = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_userid_edittext)).setText("jdoe");
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).setText("secret1");
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();
        Intent home = Host.runUntilNext(login, 30000);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
    }

    /**
     * From the settings' fingerprint switch through the terms (accepted) to the opt-in screen,
     * which runs the SDK's opt-in; its fingerprint prompt shows once the SDK's host screen starts.
     */
    static Activity acceptTerms() throws Exception {
        Activity settings = Robolectric.buildActivity(TaperingSettingsActivity.class).setup().get();
        Switch fingerprint = settings.findViewById(R.id.settings_fingerprint_sign_in_switch);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());
        fingerprint.performClick();
        Activity container = Host.start(shadowOf(settings).getNextStartedActivity());
        Activity terms = Host.start(shadowOf(container).getNextStartedActivity());
        terms.findViewById(R.id.t_and_c_accept_button).performClick();
        Activity optIn = Host.start(shadowOf(terms).getNextStartedActivity());
        Intent sdkHost = Host.runUntilNext(optIn, 3000);
        if (sdkHost != null) {
            Host.start(sdkHost);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return optIn;
    }

    static boolean optedIn(Context context) {
        return context.getSharedPreferences("kpconsumerauth", Context.MODE_PRIVATE).getBoolean("BiometricTerms", false);
    }

    @Test
    public void acceptedTermsAndFingerprintStoreTheOptIn() throws Exception {
        signIn();
        Activity optIn = acceptTerms();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(optIn.isFinishing());
        assertTrue(optedIn(optIn));
        Thread.sleep(500);
        assertTrue(String.valueOf(Host.servers.ping.audit), Host.servers.ping.audit.stream().anyMatch(b -> b.contains("FINGERPRINT_ENABLED")));
    }
}
