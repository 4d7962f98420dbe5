package app.imagesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import app.dialogs.PrefsHelper;
import app.util3.AppUtils;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;
import java.util.List;
import java.util.Map;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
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
        PillDataAccess.saveDrugImage("p1", "img-1", photo());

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

    /** A medicine's photo taken on another device comes back with the member's state, from the server. */
    @Test
    public void stateDownloadBringsBackTheMedicinesPhoto() throws Exception {
        Application app = managedDrug("p5", null);
        PrefsHelper.getInstance(app).putString("zaldezaNonSecureBaseURL", AppUtils.getConfigValue("wsNonSecuredBaseURL"), false);
        Host.servers.blobs.put("img-5", Base64.decode(photo(), 0));
        Host.servers.members.put("u1", Map.of("userId", "u1", "userType", "primary", "enabled", "Y", "pillList",
                List.of(Map.of("pillId", "p5", "name", "Lisinopril", "preferences", Map.of("imageGUID", "img-5")))));

        Robolectric.buildIntentService(StateDownloadIntentService.class,
                new Intent(app, StateDownloadIntentService.class).setAction(StateDownloadIntentService.ACTION_GET_STATE)).create().handleIntent();
        await(() -> PillDataAccess.getCustomImageData("img-5") != null);

        assertTrue(PillDataAccess.getCustomImageData("img-5").length() > 0);
        assertEquals("CUSTOM", PillDataAccess.loadDrug("p5").getPreferences().getPreference("defaultImageChoice"));
    }

    /** Deleting an archived medicine deletes its photo on the server at the next image sync. */
    @Test
    public void deletingAMedicineDeletesItsPhotoOnTheServer() throws Exception {
        Application app = managedDrug("p3", null);
        Host.servers.blobs.put("img-3", Base64.decode(photo(), 0));
        PillRepository.updatePillImageGuid("p3", "img-3");
        RunTimeData.getInstance().setFromArchive(true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MedicationDetailActivity detail = Robolectric.buildActivity(MedicationDetailActivity.class,
                new Intent(app, MedicationDetailActivity.class).putExtra("pill_id", "p3")).setup().get();
        detail.binding.restoreDeleteBlock.primaryButton.performClick();
        ((AlertDialog) RunTimeData.getInstance().getAlertDialogInstance()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(ImageSynchronizerWorker.class));
        await(() -> !Host.servers.blobs.containsKey("img-3") && pending() == 0);
        assertFalse(Host.servers.blobs.containsKey("img-3"));
        assertEquals(0, pending());
    }

    /** An upload that can't reach the server stays queued and is sent by the next image sync. */
    @Test
    public void failedUploadIsSentAgainOnTheNextSync() throws Exception {
        Application app = managedDrug("p4", null);
        PillDataAccess.saveDrugImage("p4", "img-4", photo());
        Host.stop();
        try {
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(ImageSynchronizerWorker.class));
            await(() -> false, 3000);
            assertEquals(1, pending());
        } finally {
            Host.start();
        }
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(ImageSynchronizerWorker.class));
        await(() -> Host.servers.blobs.containsKey("img-4") && pending() == 0);
        assertTrue(Host.servers.blobs.containsKey("img-4"));
        assertEquals(0, pending());
    }

    private static String photo() {
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), 0);
    }

    private static int pending() {
        try (Cursor c = PillRepository.database.rawQuery("SELECT * FROM PENDINGIMAGESYNCREQUESTS")) {
            return c.getCount();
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
        await(done, 15000);
    }

    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
