package app.activation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class UserSwitchDialogListenerTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Another member signs in on this device: on yes the first member's data is cleared and home opens. */
    @Test
    public void anotherMemberSigningInIsAskedAndOnYesTheOldDataGoes() throws Exception {
        Host.servers.ping.accounts.put("ann", "secret2");
        Host.online();
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("kpGUID", "OLDMEMBER", false);
        PillDataAccess.initialize(RuntimeEnvironment.getApplication());
        User old = new User();
        old.setUserId("OLDMEMBER");
        old.setUserType("primary");
        PillDataAccess.database.insertRecord(RuntimeEnvironment.getApplication(), "USER", old, null);
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.kp_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity signIn = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_userid_edittext)).setText("ann");
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).setText("secret2");
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();

        assertNull(Host.runUntilNext(login, 30000));
        String screen = Host.screen(login);
        assertTrue(screen, screen.contains(login.getString(R.string.acti_lib_alert_user_switch_msg)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Host.runUntilNext(login, 10000);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", next.getComponent().getClassName());
        assertTrue(Host.runServicesUntil(() -> count("SELECT COUNT(*) FROM USER WHERE USERID = 'OLDMEMBER'") == 0, 10000));
    }

    private static int count(String sql) {
        try (Cursor c = PillDataAccess.database.rawQuery(sql)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } catch (IllegalStateException e) {
            return -1; // the cleanup closed the shared connection under the query
        }
    }
}
