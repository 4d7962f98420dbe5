package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Its own run: the cleanup checks the database file, which Robolectric gives each test method anew. */
@RunWith(HostRunner.class)
public class AutoSignInUserSwitchTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The automatic sign-in on another member's device: on yes the other member's rows go and home opens. */
    @Test
    public void yesClearsTheOtherMembersDataAndOpensHome() throws Exception {
        Activity auto = AutoSignInSwitchTest.askedToSwitch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeContainerActivity.class.getName(), Host.runUntilNext(auto, 10000).getComponent().getClassName());
        assertTrue(Host.runServicesUntil(() -> AutoSignInSwitchTest.count("SELECT COUNT(*) FROM USER WHERE USERID = 'OLDMEMBER'") == 0, 10000));
    }
}
