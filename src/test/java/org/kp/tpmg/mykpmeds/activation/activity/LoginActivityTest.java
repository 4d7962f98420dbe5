package org.kp.tpmg.mykpmeds.activation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import host.Host;
import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class LoginActivityTest {
    /** The sign-in screen initializes the sign-in SDK from the settings, which point at this machine. */
    @Test
    public void signInScreenInitializesTheSdk() throws Exception {
        Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(SessionController.INSTANCE.isInitialized());
        assertEquals("http://localhost:8765/ping/oauth", SessionController.INSTANCE.getMEnvironmentConfig().getOAuthApiURL());
    }
}
