package com.lannotor.zaldeza.kotlin.solicitappreview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class InAppRatingIneligibleTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A member whom the rating service doesn't count eligible is not asked, though the sign-in is posted. */
    @Test
    public void ineligibleMemberIsNotAsked() throws Exception {
        Host.start(Host.signIn("mchen", "secret8"));
        assertTrue(Host.runServicesUntil(() -> Host.servers.ratingEvents.containsKey("mchen"), 20000));
        assertFalse(Host.runServicesUntil(() -> InAppRatingTest.started(FakeInAppRatingAlertActivity.class) != null, 3000));
        assertNull(Host.servers.ratingPrompts.get("mchen"));
    }
}
