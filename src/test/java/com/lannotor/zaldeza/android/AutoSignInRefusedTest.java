package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.lannotor.mymeds.R;

@RunWith(HostRunner.class)
public class AutoSignInRefusedTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The sign-in service refuses the kept session: the member is asked to sign in on the SDK's screen. */
    @Test
    public void refusedSessionLandsOnSignIn() throws Exception {
        Host.signIn("bkhan", "secret3");
        Host.servers.ping.revokeAll();
        Activity auto = AutoSignInTest.autoSignIn();
        Intent signIn = Host.runUntilNext(auto, 30000);
        assertNotNull(Host.screen(auto), signIn);
        assertNotNull(Host.start(signIn).findViewById(R.id.kpca_native_sign_in_userid_edittext));
    }
}
