package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lannotor.zaldeza.model.ZaldezaDay;

import host.Host;
import host.HostRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class ZaldezaScheduleFragmentTest {

    /**
     * The daily schedule lists the member's scheduled drug under its dose times. Tomorrow is viewed: today's list
     * keeps only the doses still to come, which depends on the time of day.
     */
    @Test
    public void dailyScheduleShowsTheScheduledDoses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        home.getState().setScheduleViewDay(ZaldezaDay.today().addDays(1));
        home.selectItem(2);
        long end = System.currentTimeMillis() + 10000;
        while (!Host.screen(home).contains("Aspirin") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(Host.screen(home), Host.screen(home).contains("Aspirin"));
    }
}
