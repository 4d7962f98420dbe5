package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;

import app.home.ui.HomeCardAdapter;
import com.lannotor.zaldeza.android.home.SetupReminderCard;
import home.tapering.TaperingMedListAdapter;
import host.Host;
import host.HostRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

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

    /**
     * Right after the first sign-in from Splash, home shows the state download: no set-up card for the member
     * whose reminders it turned on, and the downloaded alert on the as-needed card; a drug that the member then
     * adds in the app and sets an alert for joins it there, each in a row of its own on the screen that names the medicine.
     */
    @Test
    public void asNeededCardListsTheDownloadedAlertAndTheDrugAddedInTheApp() throws Exception {
        AsNeededDrugAddedInTheAppTest.downloadsDueAlert("anhomecd");
        HomeContainerActivity first = (HomeContainerActivity) Host.signedInHome("anhomecd", "secret1");
        RecyclerView cards = first.findViewById(R.id.home_cards);
        assertTrue(Host.runServicesUntil(() -> listed(first).equals(List.of("p9"))
                && ((HomeCardAdapter) cards.getAdapter()).items.stream().noneMatch(card -> card instanceof SetupReminderCard), 10000));

        String pillId = AsNeededDrugAddedInTheAppTest.addAsNeededDrugWithAlert();
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), HomeContainerActivity.class));
        assertTrue(Host.runServicesUntil(() -> listed(home).size() == 2, 5000));
        assertEquals(Set.of("p9", pillId), new HashSet<>(listed(home)));
        RecyclerView rows = home.findViewById(R.id.rv_tapering_meds);
        assertTrue(Host.runServicesUntil(() -> IntStream.range(0, 2).mapToObj(rows::findViewHolderForAdapterPosition)
                .allMatch(row -> row != null && row.itemView.getGlobalVisibleRect(new Rect())), 5000));
        String screen = Host.screen(home);
        assertTrue(screen, screen.contains(home.getString(R.string.as_needed_medication_alert)));
        assertTrue(screen, screen.contains("Ibuprofen") && screen.contains("Aspirin"));
    }

    /** The drugs on home's as-needed card. */
    private static List<String> listed(HomeContainerActivity home) {
        List<String> listed = new ArrayList<>();
        RecyclerView rows = home.findViewById(R.id.rv_tapering_meds);
        if (rows.getAdapter() != null) {
            ((TaperingMedListAdapter) rows.getAdapter()).getDrugs().forEach(drug -> listed.add(drug.getGuid()));
        }
        return listed;
    }
}
