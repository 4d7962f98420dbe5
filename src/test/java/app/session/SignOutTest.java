package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.util3.AppUtils;
import com.lannotor.zaldeza.model.SessionAliveWorkManagerServiceTest;
import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class SignOutTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Signing out revokes the kept session at the sign-in service and ends on the sign-in screen; no later start signs in by itself. */
    @Test
    public void signOutRevokesTheSessionAndShowsSignIn() throws Exception {
        Activity home = Host.start(Host.signIn("dlee", "secret5"));
        AppUtils.signOut(home, null);
        Intent next = Host.runUntilNext(home, 10000);
        assertEquals("org.kp.tpmg.mykpmeds.activation.activity.LoginActivity", next.getComponent().getClassName());
        assertTrue(SessionAliveWorkManagerServiceTest.await(() -> !Host.servers.ping.revoked.isEmpty()));
        assertFalse(SessionManager.getInstance().hasSession(home));
        assertNotEquals("com.lannotor.zaldeza.android.AutoSignInSplashActivity", Host.runUntilNext(Host.launch(), 20000).getComponent().getClassName());
    }
}
