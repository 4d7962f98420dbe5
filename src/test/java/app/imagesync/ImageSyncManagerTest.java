package app.imagesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.dao.PillDataAccess;
import app.database.PillRepository;

import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.service.ImageSyncTask;
import com.lannotor.zaldeza.service.images.sync.ImageSynchronizerWorker;

import host.Host;
import host.HostRunner;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class ImageSyncManagerTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** A medicine's photo is queued, and the image sync uploads it to the server and clears the queue. */
    @Test
    public void drugPhotoIsUploadedByTheImageSync() throws Exception {
        Application app = managedDrug("p1", null);
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        PillDataAccess.saveDrugImage("p1", "img-1", Base64.encodeToString(png.toByteArray(), 0));

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(ImageSynchronizerWorker.class));
        await(() -> {
            try (Cursor c = PillRepository.database.rawQuery("SELECT * FROM PENDINGIMAGESYNCREQUESTS")) {
                return Host.servers.blobs.containsKey("img-1") && c.getCount() == 0;
            }
        });

        assertTrue(Host.servers.blobs.get("img-1").length > 0);
        try (Cursor c = PillRepository.database.rawQuery("SELECT * FROM PENDINGIMAGESYNCREQUESTS")) {
            assertEquals(0, c.getCount());
        }
    }

    /** A managed medicine with an NDC gets the drug image database's picture for it. */
    @Test
    public void managedDrugGetsItsFdbImage() throws Exception {
        Application app = managedDrug("p2", "00093-7180");

        new ImageSyncTask(app).execute(new Object[0]);
        await(() -> PillDataAccess.hasFdbImage("p2"));

        try (Cursor c = PillRepository.database.rawQuery("SELECT imageID, imageData FROM FDBIMAGE WHERE PILLID=?", new String[]{"p2"})) {
            c.moveToFirst();
            assertEquals("fdb-00093-7180", c.getString(0));
            assertTrue(c.getString(1).length() > 0);
        }
    }

    private static Application managedDrug(String pillId, String ndc) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Host.online();
        PillDataAccess.initialize(app);
        User user = new User();
        user.setUserId("u1");
        user.setUserType("primary");
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(app, "USER", user, null);
        PillPreferences preferences = new PillPreferences();
        preferences.setDosageType("managed");
        preferences.setManagedDropped("0");
        preferences.setInvisible("0");
        preferences.setArchived("0");
        preferences.setDatabaseNDC(ndc);
        PillList pill = new PillList();
        pill.setPillId(pillId);
        pill.setName("Lisinopril");
        pill.setPreferences(preferences);
        PillDataAccess.database.insertRecord(app, "PILL", pill, "u1");
        PillDataAccess.database.insertRecord(app, "PILLPREFERENCE", pill, null);
        return app;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
