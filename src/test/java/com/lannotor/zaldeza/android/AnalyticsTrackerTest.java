package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(HostRunner.class)
public class AnalyticsTrackerTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The medication list's screen view and its Add tap reach the providers that provider_names lists. */
    @Test
    public void medicationListViewAndAddTapReachTheProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        home.selectItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        DrugListFragment list = (DrugListFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        list.getOptionsMenu().performIdentifierAction(R.id.drug_list_menu_create, 0);

        long end = System.currentTimeMillis() + 20000;
        while (!(countly("[CLY]_view", "name", "Medication List") && countly("add_meds", "source", "Med list"))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(String.valueOf(Host.servers.analyticsEvents), countly("[CLY]_view", "name", "Medication List"));
        assertTrue(String.valueOf(Host.servers.analyticsEvents), countly("add_meds", "source", "Med list"));
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(l -> l.msg.startsWith("TAP add_meds {source=Med list}")));
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(l -> l.msg.startsWith("VIEW Medication List")));
    }

    /** Signed in, home shows its cards, and the views of the cards shown reach the providers. */
    @Test
    public void homeCardViewsReachTheProviders() throws Exception {
        Host.servers.analyticsEvents.clear();
        Host.runUntilNext(Host.launch(), 20000);
        Host.start(Host.signIn("bnoor", "secret2"));
        assertTrue(String.valueOf(Host.servers.analyticsEvents), Host.runServicesUntil(() -> Host.servers.analyticsEvents.stream()
                .anyMatch(e -> "view_card_home".equals(e.get("key").getAsString())), 20000));
    }

    private static boolean countly(String key, String name, String value) {
        for (JsonObject event : Host.servers.analyticsEvents) {
            JsonObject segmentation = event.getAsJsonObject("segmentation");
            if (key.equals(event.get("key").getAsString()) && segmentation != null && segmentation.has(name)
                    && value.equals(segmentation.get(name).getAsString())) {
                return true;
            }
        }
        return false;
    }
}
