package org.kp.mdk.kpconsumerauth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import host.Host;
import host.HostRunner;
import host.SdkScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.model.SignOutHandler;

import standin.PingServer;

/** The SDK's audit log at the stand-in. */
@RunWith(HostRunner.class)
public class AuditLogTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A sign-in and a sign-out each leave their entry, with the member's id and the result code. */
    @Test
    public void signInAndSignOutAreAudited() throws Exception {
        Host.servers.ping.accounts.put("jdoe", "secret1");
        SdkScreens.signIn("jdoe", "secret1");
        Intent home = SdkScreens.next();
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", home.getComponent().getClassName());
        String member = "\"userId\":\"" + PingServer.guid("jdoe") + "\"";
        assertTrue(Host.servers.ping.audit.toString(), Host.servers.ping.audit.stream()
                .anyMatch(entry -> entry.contains(member) && entry.contains("\"txResultCode\":\"S\"") && entry.contains("AUTHENTICATION_SUCCESS")));

        SessionController.INSTANCE.signOut(new SignOutHandler() {
            @Override
            public void onSignOutCompletion() {
            }

            @Override
            public void onSessionSignOutCompletion() {
            }
        });
        Host.runUntilNext(SdkScreens.login, 3000);
        assertTrue(Host.servers.ping.audit.toString(), Host.servers.ping.audit.stream()
                .anyMatch(entry -> entry.contains(member) && entry.contains("LOGOUT")));
    }
}
