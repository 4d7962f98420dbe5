package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;

import host.Host;
import host.HostRunner;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class BannerCardFragmentTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** An announcement of the app profile for the medication list shows there as a banner, one for Home doesn't; a tap expands it. */
    @Test
    public void appProfileAnnouncementShowsInTheMedicationList() throws Exception {
        Host.servers.announcements.add(Map.of("type", "banner_long", "title", "Pharmacy closed on Monday",
                "message", "<p>All pharmacies close on Monday.</p>", "baseScreen", "Medication List"));
        Host.servers.announcements.add(Map.of("type", "banner_long", "title", "New home cards",
                "message", "<p>Home shows your cards.</p>", "baseScreen", "Home"));
        Host.runUntilNext(Host.launch(), 20000);
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        home.selectItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.screen(home), Host.screen(home).contains("Pharmacy closed on Monday"));
        assertFalse(Host.screen(home), Host.screen(home).contains("New home cards"));

        RecyclerView banners = (RecyclerView) ((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0);
        banners.getChildAt(0).performClick();
        Intent expanded = shadowOf(home).getNextStartedActivity();
        assertEquals("Pharmacy closed on Monday", ((AnnouncementsItem) expanded.getSerializableExtra("announcement")).getTitle());
        Activity screen = Host.start(expanded);
        assertTrue(Host.screen(screen), Host.screen(screen).contains("Pharmacy closed on Monday"));
    }
}
