package org.kp.mdk.kpconsumerauth.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import app.dialogs.FontUtils;
import host.Host;
import host.HostRunner;
import host.SdkScreens;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv;
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler;
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdEnv;
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler;
import org.kp.mdk.kpconsumerauth.model.error.AuthError;

import com.lannotor.mymeds.R;

/** The sign-in steps after the password: a temporary password to replace, and the two-step passcode. */
@RunWith(HostRunner.class)
public class PasswordAndPasscodeTest {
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

    /**
     * A member with a temporary password sets a new one during sign-in (a retype that differs shows its error first);
     * the sign-in form then waits with the new password filled in, and it signs in to home.
     */
    @Test
    public void temporaryPasswordIsReplacedAndTheNewOneSignsIn() throws Exception {
        member("temp1234", true, null);
        Activity signIn = SdkScreens.signIn("tom", "temp1234");
        Intent change = SdkScreens.next();
        assertNotNull(Host.screen(signIn), change);
        Activity screen = Host.start(change);
        ((EditText) screen.findViewById(R.id.kpca_old_pw_edittext)).setText("temp1234");
        ((EditText) screen.findViewById(R.id.kpca_new_pw_edittext_new)).setText("newpass42");
        ((EditText) screen.findViewById(R.id.kpca_new_pw_edittext_retype)).setText("newpass43");
        View retypeError = screen.findViewById(R.id.kpca_change_pw_retype_pw_error_container);
        assertTrue(Host.screen(screen), retypeError.isShown());
        assertEquals(screen.getString(R.string.kpca_error) + "\n" + screen.getString(R.string.kpca_change_password_error_must_match),
                retypeError.getContentDescription().toString());
        ((EditText) screen.findViewById(R.id.kpca_new_pw_edittext_retype)).setText("newpass42");
        screen.findViewById(R.id.kpca_pw_change_save_button).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Host.runUntilNext(screen, 100);
        }
        assertEquals("newpass42", Host.servers.ping.accounts.get("tom"));

        SdkScreens.toFront(signIn);
        assertEquals("newpass42", ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).getText().toString());
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();
        Intent home = SdkScreens.next();
        assertNotNull(Host.screen(signIn), home);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
    }

    /** A two-step member picks the e-mail target; a wrong passcode shows the stand-in's message, the sent one leads home. */
    @Test
    public void passcodeFromTheChosenTargetSignsIn() throws Exception {
        member("secret12", false, List.of("5105550100", "tom@example.org"));
        Activity signIn = SdkScreens.signIn("tom", "secret12");
        SdkScreens.waitFor(signIn, R.id.kpca_2fa_email_radio).performClick();
        signIn.findViewById(R.id.kpca_2fa_continue_button).performClick();
        EditText passcode = (EditText) SdkScreens.waitFor(signIn, R.id.kpca_2fa_passcode_text_edittext);
        String sent = Host.servers.ping.passcodes.get("tom");
        passcode.setText(sent.equals("000000") ? "111111" : "000000");
        signIn.findViewById(R.id.kpca_2fa_send_passcode_button).performClick();
        Host.runUntilNext(SdkScreens.login, 5000);
        assertTrue(Host.screen(signIn), Host.screen(signIn).contains("The passcode is not correct."));

        passcode.setText(sent);
        signIn.findViewById(R.id.kpca_2fa_send_passcode_button).performClick();
        Intent home = SdkScreens.next();
        assertNotNull(Host.screen(signIn), home);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
    }

    /** A signed-in member changes the password: a wrong current one shows the stand-in's error, a new one that the rules refuse its own; the right one changes it. */
    @Test
    public void signedInMemberChangesThePassword() throws Exception {
        member("secret12", false, null);
        SdkScreens.signIn("tom", "secret12");
        assertNotNull(SdkScreens.next());
        Activity screen = SdkScreens.after(() -> new ChangePassword(SdkScreens.login, SessionController.mClientInfo, FontUtils.getAccessToken(),
                new ChangePasswordEnv("http://localhost:8765/ping/api/password", "")).showChangePassword(new Ignored()));
        for (String current : List.of("wrong123", "secret12")) {
            ((EditText) screen.findViewById(R.id.kpca_old_pw_edittext)).setText(current);
            ((EditText) screen.findViewById(R.id.kpca_new_pw_edittext_new)).setText("newpass42");
            ((EditText) screen.findViewById(R.id.kpca_new_pw_edittext_retype)).setText("newpass42");
            screen.findViewById(R.id.kpca_pw_change_save_button).performClick();
            Host.runUntilNext(screen, 5000);
            if (current.startsWith("wrong")) {
                String error = screen.getString(R.string.kpca_change_password_error_wrong_current_password);
                assertTrue(Host.screen(screen), Host.screen(screen).contains(error));
                assertEquals("secret12", Host.servers.ping.accounts.get("tom"));
                ((EditText) screen.findViewById(R.id.kpca_new_pw_edittext_new)).setText("short");
                assertTrue(Host.screen(screen), screen.findViewById(R.id.kpca_change_pw_new_pw_error_container).isShown());
                ((EditText) screen.findViewById(R.id.kpca_new_pw_edittext_new)).setText("newpass42");
            }
        }
        assertEquals("newpass42", Host.servers.ping.accounts.get("tom"));
    }

    /** The update-user-ID screen takes an ID that its pattern allows and refuses one that it rejects. */
    @Test
    public void updateUserIdChecksTheNewId() throws Exception {
        Activity signIn = SdkScreens.open("tom", "");
        Activity screen = SdkScreens.after(() -> new UpdateUserIdController(signIn, SessionController.mClientInfo, "token",
                new UpdateUserIdEnv("http://localhost:8765/ping/api", ""), "tom").showUpdateUserID(new Ignored()));
        ((EditText) screen.findViewById(R.id.kpca_new_userid_edittext)).setText("tom_new");
        screen.findViewById(R.id.kpca_update_userid_save_button).performClick();
        assertFalse(screen.findViewById(R.id.kpca_update_userid_error_container).isShown());
        ((EditText) screen.findViewById(R.id.kpca_new_userid_edittext)).setText("123456");
        screen.findViewById(R.id.kpca_update_userid_save_button).performClick();
        assertTrue(screen.findViewById(R.id.kpca_update_userid_error_container).isShown());
    }

    /** The one member of these tests (the app asks before another member signs in on the device), set up for the test. */
    private static void member(String password, boolean temporary, List<String> devices) {
        Host.servers.ping.accounts.put("tom", password);
        if (temporary) {
            Host.servers.ping.temporary.add("tom");
        }
        if (devices != null) {
            Host.servers.ping.devices.put("tom", devices);
        } else {
            Host.servers.ping.devices.remove("tom");
        }
    }

    private static final class Ignored implements UpdateUserIdHandler, ChangePasswordHandler {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(AuthError authError) {
        }

        @Override
        public void onCanceled() {
        }
    }
}
