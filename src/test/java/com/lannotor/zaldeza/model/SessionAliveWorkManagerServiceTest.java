package com.lannotor.zaldeza.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.AppConfig;
import app.dialogs.FontUtils;
import app.util3.AppUtils;
import host.Host;
import host.HostRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class SessionAliveWorkManagerServiceTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Signed in and past the first sync, the keep-alive alarm refreshes the member's tokens near their expiry (exp) at the sign-in service, or fetches the CRA token; a token far from it is kept. */
    @Test
    public void keepAliveAlarmRefreshesTheTokens() throws Exception {
        Host.servers.ping.expiresIn = 120; // within the keep-alive's three minutes: counts as expired
        Host.signIn("cjones", "secret4");
        ZaldezaRunTime.getInstance().setIsFirstTimeSyncDone(true);
        String before = FontUtils.getAccessToken();
        AppUtils.alarmIntent.send();
        assertTrue(await(() -> Host.servers.ping.refreshes.contains("cjones")));
        assertTrue(await(() -> !before.equals(FontUtils.getAccessToken())));
        assertEquals("cjones", AppUtils.extractLoginId(RuntimeEnvironment.getApplication(), FontUtils.getAccessToken()));
        // After a region switch warning, the keep-alive fetches the member's CRA token instead.
        AppConfig.isWarned = true;
        AppUtils.alarmIntent.send();
        assertTrue(await(() -> Host.servers.craTokens.contains("cjones")));
        // A token that lasts past the keep-alive's three minutes (exp 30 minutes on) is kept: no refresh.
        AppConfig.isWarned = false;
        Host.servers.ping.expiresIn = 1800;
        String expiring = FontUtils.getAccessToken();
        AppUtils.alarmIntent.send();
        assertTrue(await(() -> !expiring.equals(FontUtils.getAccessToken())));
        Host.servers.ping.refreshes.clear();
        long aliveAt = AppConfig.Session.aliveAt;
        AppUtils.alarmIntent.send();
        assertTrue(await(() -> AppConfig.Session.aliveAt != aliveAt));
        Thread.sleep(1000);
        assertTrue(Host.servers.ping.refreshes.isEmpty());
    }
}
