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

import androidx.appcompat.app.AlertDialog;

import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.PingServer;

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

    /**
     * From the start, a second member signs in where the first member's data is: Cancel keeps the
     * first member, who stays stored, and the second is asked again; yes leaves only the second
     * member, whose state downloads.
     */
    @Test
    public void cancelKeepsTheFirstMemberAndYesDownloadsTheSecond() throws Exception {
        Host.runUntilNext(Host.launch(), 20000);
        Activity home = Host.start(Host.signIn("ann", "secret2"));
        String ann = PingServer.guid("ann"), bob = PingServer.guid("bob");
        assertTrue(Host.runServicesUntil(() -> count("SELECT COUNT(*) FROM USER WHERE USERID = '" + ann + "'") == 1, 20000));
        AppUtils.signOut(home, null);
        Host.runUntilNext(home, 10000);

        answer(home, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ann, PrefsHelper.getInstance(home).getString("kpGUID", ""));
        answer(home, DialogInterface.BUTTON_POSITIVE);
        Intent next = Host.runUntilNext(home, 10000);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", next.getComponent().getClassName());
        Host.start(next);
        assertTrue(Host.runServicesUntil(() -> count("SELECT COUNT(*) FROM USER WHERE USERID = '" + bob + "'") == 1
                && count("SELECT COUNT(*) FROM USER WHERE USERID = '" + ann + "'") == 0, 20000));
    }

    /** The second member signs in and is asked about the switch; the answer is clicked. */
    private static void answer(Activity activity, int button) throws Exception {
        assertNull(Host.signIn("bob", "secret3"));
        assertTrue(Host.screen(activity), Host.screen(activity).contains(activity.getString(R.string.acti_lib_alert_user_switch_msg)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(String sql) {
        try (Cursor c = PillDataAccess.database.rawQuery(sql)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } catch (IllegalStateException e) {
            return -1; // the cleanup closed the shared connection under the query
        }
    }
}
