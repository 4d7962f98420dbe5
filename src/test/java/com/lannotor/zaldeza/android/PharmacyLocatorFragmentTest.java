package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.pharmacy.locator.PharmacyLocatorStore;
import app.session.SessionManager;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj;

import host.Host;
import host.HostRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.AppServers;

@RunWith(HostRunner.class)
public class PharmacyLocatorFragmentTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The drawer's Find a pharmacy, on a device in San Francisco. */
    private static RxRefillHomeContainerActivity openLocator(Context context) throws Exception {
        SessionManager.saveRegion(context, "NCA");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(37.77);
        here.setLongitude(-122.42);
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(here);
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        home.selectItem(HomeContainerActivity.DrawerItem.FIND_PHARMACY.ordinal());
        RxRefillHomeContainerActivity screen = (RxRefillHomeContainerActivity) Host.start(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> listed(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (PharmacyLocatorObj pharmacy : ((PharmacyLocatorAdapter) list.getAdapter()).getFilteredList()) {
            names.add(pharmacy.getName());
        }
        return names;
    }

    /** The downloaded pharmacies list nearest first; typed text narrows them; one picked (the list and its location updates gone) becomes the member's pharmacy and is called. */
    @Test
    public void findsSortsFiltersPicksAndCallsAPharmacy() throws Exception {
        Host.servers.pharmacies.add(new AppServers.Pharmacy("NCA", "Richmond Medical Center", "Pharmacy", "901 Nevin Ave",
                "Richmond", "CA", "94801", 37.94, -122.35, "510-307-1500"));
        Host.servers.pharmacies.add(new AppServers.Pharmacy("NCA", "Oakland Medical Center", "Pharmacy", "3600 Broadway",
                "Oakland", "CA", "94611", 37.82, -122.25, "510-752-1000"));
        Host.servers.pharmacies.add(new AppServers.Pharmacy("NCA", "San Francisco Medical Center", "Pharmacy", "2238 Geary Blvd",
                "San Francisco", "CA", "94115", 37.78, -122.44, "415-833-2000"));
        Host.launch();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (PharmacyLocatorStore.sInstance == null
                || PharmacyLocatorStore.sInstance.loadPharmacies("NCA").size() < 3)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
        RxRefillHomeContainerActivity screen = openLocator(context);
        RecyclerView list = screen.findViewById(R.id.pharmacy_list);
        assertEquals(List.of("San Francisco Medical Center", "Oakland Medical Center", "Richmond Medical Center"), listed(list));
        View row = list.getChildAt(0);
        assertEquals(List.of("San Francisco Medical Center", "Pharmacy", "2238 Geary Blvd", "San Francisco"), List.of(text(row, R.id.tv_facility_name),
                text(row, R.id.tv_dept_name), text(row, R.id.tv_street), text(row, R.id.tv_city_state_zip)));

        ((EditText) screen.findViewById(R.id.locator_search_edit_text)).setText("richmond");
        end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() != 1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(List.of("Richmond Medical Center"), listed(list));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Host.screen(screen);
        assertTrue(shown, shown.contains("901 Nevin Ave") && shown.contains("Pharmacy: 510-307-1500"));
        assertTrue("the list's location updates end with it",
                shadowOf(context.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());

        screen.findViewById(R.id.check_box_preferred_pharmacy).performClick();
        PharmacyLocatorObj richmond = null;
        for (PharmacyLocatorObj pharmacy : PharmacyLocatorStore.sInstance.loadPharmacies("NCA")) {
            if (pharmacy.getName().startsWith("Richmond")) {
                richmond = pharmacy;
            }
        }
        assertEquals(1, richmond.getRating());

        ViewGroup contacts = screen.findViewById(R.id.contact_info_layout);
        contacts.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.listeners.PharmacyLocatorFragment.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        while (!Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals("tel:5103071500", call.getDataString());
    }

    /** Without the location permission the locator asks for it. */
    @Test
    public void asksForTheLocationPermission() throws Exception {
        RxRefillHomeContainerActivity screen = openLocator(RuntimeEnvironment.getApplication());
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }
}
