package org.kp.tpmg.mykpmeds.activation.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.auth.session.LoginUrlHandler;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class WebViewActivityTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The sign-in screen's terms link opens the terms page, which the app's server serves. */
    @Test
    public void termsLinkOfTheSignInScreenOpensTheServersTermsPage() throws Exception {
        Host.online();
        LoginActivity login = (LoginActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        new LoginUrlHandler(login, login.biometricViewModel).handleTNC();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(WebViewActivity.class.getName()));

        Activity page = Host.start(next);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppUtils.getConfigValue("wsNonSecuredBaseURL") + "/getTermsAndConditions?"));
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Terms and conditions"));
    }
}
