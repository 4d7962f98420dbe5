package app.location.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.pharmacy.locator.PharmacyLocatorStore;

import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj;

import host.Host;
import host.HostRunner;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppServers;

@RunWith(HostRunner.class)
public class LocationDownloaderTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The start downloads the pharmacy-locations database from the app's server; the locator store then lists its pharmacies. */
    @Test
    public void startDownloadsThePharmaciesTheLocatorLists() throws Exception {
        Host.servers.pharmacies.add(new AppServers.Pharmacy("NCA", "Oakland Medical Center", "Pharmacy", "3600 Broadway",
                "Oakland", "CA", "94611", 37.82, -122.25, "510-752-1000"));
        Host.launch();
        List<PharmacyLocatorObj> found = null;
        long end = System.currentTimeMillis() + 20000;
        while ((found == null || found.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            PharmacyLocatorStore store = PharmacyLocatorStore.sInstance;
            found = store == null ? null : store.loadPharmacies("NCA");
        }
        assertTrue(Host.servers.calls.contains("GET /zaldeza/care/v4/services/locations.db"));
        assertEquals(1, found.size());
        assertEquals("Oakland Medical Center", found.get(0).getName());
        assertEquals("94611", found.get(0).getZipCode());
    }
}
