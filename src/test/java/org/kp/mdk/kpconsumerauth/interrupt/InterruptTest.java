package org.kp.mdk.kpconsumerauth.interrupt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import host.Host;
import host.HostRunner;
import host.SdkScreens;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.lannotor.mymeds.R;

/** The interrupts that the SDK shows right after sign-in, against the stand-in's interrupt service. */
@RunWith(HostRunner.class)
public class InterruptTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @After
    public void closeScreens() {
        SdkScreens.closeAll();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A member with new terms sees them after sign-in; accepting sends the terms version and the app goes home. */
    @Test
    public void acceptingTheTermsSendsTheirVersionAndGoesHome() throws Exception {
        Activity sdk = signIn("tina", "TNC_MUST_ACCEPT_NEW_VERSION");
        acceptTerms(sdk);

        Intent next = SdkScreens.next();
        assertNotNull(Host.screen(sdk), next);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", next.getComponent().getClassName());
        assertTrue(Host.servers.ping.answers.toString(), Host.servers.ping.answers.get("tina").get("tnc").contains(Host.servers.ping.termsVersion));
        assertTrue(Host.servers.ping.interrupts.get("tina").isEmpty());
    }

    /** With the app in Spanish, the terms are loaded in Spanish, and accepting them sends Spanish as their language. */
    @Test
    public void acceptingTheTermsInSpanishSendsSpanish() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("es", "US"));
        try {
            acceptTerms(signIn("tina", "TNC_MUST_ACCEPT_NEW_VERSION"));
            assertNotNull(SdkScreens.next());
            assertTrue(Host.servers.ping.answers.toString(), Host.servers.ping.answers.get("tina").get("tnc").contains("\"es\""));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Waits for the terms, which enable Accept once they are scrolled, and accepts them. */
    private static void acceptTerms(Activity sdk) throws Exception {
        View accept = SdkScreens.waitFor(sdk, R.id.accept_tnc_accept_button);
        WebView terms = sdk.findViewById(R.id.accept_tnc_content_web_view);
        for (int i = 0; i < 300 && !shown(terms).contains(Host.servers.ping.terms); i++) {
            SdkScreens.waitFor(sdk, R.id.accept_tnc_accept_button);
            Thread.sleep(50);
        }
        assertFalse(accept.isEnabled());
        terms.scrollTo(0, 1);
        assertTrue(accept.isEnabled());
        accept.performClick();
    }

    private static String shown(WebView web) {
        ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        return data == null ? "" : new String(Base64.getMimeDecoder().decode(data.data), StandardCharsets.UTF_8);
    }

    /** The member, who has the one open interrupt, signs in with a client that shows interrupts (this app's skips them). */
    private static Activity signIn(String user, String interrupt) throws Exception {
        Host.servers.ping.accounts.put(user, "secret1");
        Host.servers.ping.interrupts.put(user, new CopyOnWriteArrayList<>(List.of(interrupt)));
        Host.servers.ping.answers.remove(user);
        Activity signIn = SdkScreens.open(user, "secret1");
        SessionController.mClientInfo.setIgnoredInterrupts(null);
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();
        return signIn;
    }

    /** Declining a mandatory interrupt ends the sign-in: the SDK's screen closes, the refresh token is revoked and home doesn't open. */
    @Test
    public void decliningTheTermsEndsTheSignIn() throws Exception {
        Activity sdk = signIn("dan", "TNC_NOT_ACCEPTED");
        SdkScreens.waitFor(sdk, R.id.accept_tnc_accept_button);
        ((ComponentActivity) sdk).getOnBackPressedDispatcher().onBackPressed();

        assertNull(Host.runUntilNext(SdkScreens.login, 3000));
        assertTrue(sdk.isFinishing());
        assertFalse(Host.servers.ping.revoked.isEmpty());
        assertEquals(List.of("TNC_NOT_ACCEPTED"), Host.servers.ping.interrupts.get("dan"));
    }

    /** A member with secret questions to set picks one of each set, answers, reviews and submits; the stand-in keeps the answers. */
    @Test
    public void secretQuestionsAreAnsweredReviewedAndSent() throws Exception {
        Activity sdk = signIn("tina", "SECRET_QUESTIONS");
        SdkScreens.waitFor(sdk, R.id.secret_question_picker);
        View next = sdk.findViewById(R.id.secret_question_next_button);
        ViewGroup rows = sdk.findViewById(R.id.secret_questions_container);
        String[] answers = {"Rover", "Civic"};
        for (int i = 1; i <= 2; i++) {
            View row = rows.findViewWithTag("QS-" + i);
            row.findViewById(R.id.secret_question_picker).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            ((EditText) row.findViewById(R.id.secret_question_answer_entry)).setText(answers[i - 1]);
        }
        assertTrue(next.isEnabled());
        next.performClick();
        SdkScreens.waitFor(sdk, R.id.submit_secret_questions_button).performClick();

        Intent home = SdkScreens.next();
        assertNotNull(Host.screen(sdk), home);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
        String sent = Host.servers.ping.answers.get("tina").get("secretQuestions");
        assertTrue(sent, sent.contains("Rover") && sent.contains("Civic") && sent.contains("First pet"));
    }

    /** An e-mail mismatch: the member enters a new address (a malformed one can't be sent), confirms it, and goes home. */
    @Test
    public void aNewEmailIsEnteredConfirmedAndSent() throws Exception {
        Activity sdk = signIn("tina", "EMAIL_MISMATCH");
        SdkScreens.waitFor(sdk, R.id.new_email_button).performClick();
        EditText email = (EditText) SdkScreens.waitFor(sdk, R.id.update_email_edittext);
        View change = sdk.findViewById(R.id.change_email_button);
        email.setText("tina@example");
        assertFalse(change.isEnabled());
        email.setText("tina@example.com");
        change.performClick();
        SdkScreens.waitFor(sdk, R.id.confirm_email_button).performClick();

        Intent home = SdkScreens.next();
        assertNotNull(Host.screen(sdk), home);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
        assertTrue(Host.servers.ping.answers.get("tina").get("newEmail").contains("tina@example.com"));
        assertTrue(Host.servers.ping.interrupts.get("tina").isEmpty());
    }

    /** Stay in touch: confirming the e-mail on file answers the interrupt and the member goes home. */
    @Test
    public void stayInTouchConfirmsTheEmailOnFile() throws Exception {
        Activity sdk = signIn("tina", "STAY_IN_TOUCH");
        SdkScreens.waitFor(sdk, R.id.confirm_email_button).performClick();

        Intent home = SdkScreens.next();
        assertNotNull(Host.screen(sdk), home);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
        assertTrue(Host.servers.ping.answers.get("tina").get("newEmail").contains("tina@example.org"));
    }
}
