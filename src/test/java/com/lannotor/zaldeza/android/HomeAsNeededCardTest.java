package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;

import home.tapering.TaperingMedListAdapter;
import host.Host;
import host.HostRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class HomeAsNeededCardTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Home's as-needed card lists the drug that a member who signed in added in the app and set an alert for. */
    @Test
    public void asNeededCardListsTheDrugAddedInTheApp() throws Exception {
        String pillId = AsNeededDrugAddedInTheAppTest.addAsNeededDrugWithAlert("anhomecd");
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), HomeContainerActivity.class));
        RecyclerView rows = home.findViewById(R.id.rv_tapering_meds);
        for (long end = System.currentTimeMillis() + 5000; rows.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<String> listed = new ArrayList<>();
        ((TaperingMedListAdapter) rows.getAdapter()).getDrugs().forEach(drug -> listed.add(drug.getGuid()));
        assertEquals(Collections.singletonList(pillId), listed);
        String screen = Host.screen(home);
        assertTrue(screen, screen.contains(home.getString(R.string.as_needed_medication_alert)));
    }
}
