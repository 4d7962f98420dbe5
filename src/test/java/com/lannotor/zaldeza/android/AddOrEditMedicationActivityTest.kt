package com.lannotor.zaldeza.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dao.PillDataAccess
import com.android.camera.CropImage
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.service.images.sync.ImageSynchronizerWorker
import host.Host
import host.HostRunner
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(HostRunner::class)
class AddOrEditMedicationActivityTest {
    /** The drug list's add item opens the screen; a name and Save store the drug and log the edit for the server. */
    @Test
    fun createPillStoresTheDrugAndLogsTheEdit() {
        val context = RuntimeEnvironment.getApplication()
        PillDataAccess.initialize(context)
        PillDataAccess.database.delete("USER", null, null)
        val user = User()
        user.userId = "u1"
        user.userType = "primary"
        user.firstName = "Ann"
        user.enabled = "Y"
        PillDataAccess.database.insertRecord(context, "USER", user, null)
        AppData.getInstance().setSSOSessionId(context, "s1")

        val intent = Intent(context, AddOrEditMedicationActivity::class.java).putExtra("launchMode", "CreatePill")
        val activity = Robolectric.buildActivity(AddOrEditMedicationActivity::class.java, intent).setup().get()
        activity.binding.doseEdit.setText("Aspirin")
        activity.binding.saveButton.performClick()

        PillDataAccess.database.rawQuery("SELECT PILLID, USERID FROM PILL WHERE PILLNAME = ?", arrayOf("Aspirin")).use {
            assertTrue(it.moveToFirst())
            assertEquals(activity.mDrug!!.guid, it.getString(0))
            assertEquals("u1", it.getString(1))
        }
        assertTrue(activity.isFinishing)
        var logged = ""
        val end = System.currentTimeMillis() + 10000
        while (logged.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            try {
                PillDataAccess.database.rawQuery("SELECT ENTRY FROM LOG_ENTRY WHERE ENTRY LIKE ?", arrayOf("%" + activity.mDrug!!.guid + "%")).use { if (it.moveToFirst()) logged = it.getString(0) }
            } catch (e: IllegalStateException) {
                // the background task closed the shared connection under the query; ask again
            }
        }
        assertTrue(logged, logged.contains("EditPill") && logged.contains(activity.mDrug!!.guid))
    }

    /**
     * A photo picked from the gallery on add goes through the crop step: cancelled there, the
     * medicine has no photo; cropped, it is shown, stored with the new medicine and uploaded by the
     * image sync.
     */
    @Test
    fun photoPickedOnAddIsShownStoredAndUploaded() {
        val home = Host.signedInHome("kate", "secret9") as HomeContainerActivity
        home.selectItem(HomeContainerActivity.DrawerItem.MEDICATIONS.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.fragment_druglist_add_medication).performClick()
        val add = Host.start(shadowOf(home).nextStartedActivity) as AddOrEditMedicationActivity
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        val photo = File(app.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val cancelled = pick(add, photo)
        shadowOf(add).receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        assertNull(add.mDrug!!.imageGuid)
        assertNull(add.mImageData)
        val crop = pick(add, photo)
        val cropped = Robolectric.buildActivity(CropImage::class.java, crop).setup().get()
        shadowOf(add).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        assertEquals(Color.RED, (add.binding.drugImage._imgView.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        val imageGuid = add.mDrug!!.imageGuid
        add.binding.doseEdit.setText("Ibuprofen")
        add.binding.saveButton.performClick()

        val pillId = PillDataAccess.database.rawQuery("SELECT PILLID FROM PILL WHERE PILLNAME = ?", arrayOf("Ibuprofen")).use { it.moveToFirst(); it.getString(0) }
        assertEquals(imageGuid, PillDataAccess.loadDrug(pillId).imageGuid)
        assertTrue(PillDataAccess.getCustomImageData(imageGuid)!!.isNotEmpty())
        PillDataAccess.database.rawQuery("SELECT COUNT(*) FROM PENDINGIMAGESYNCREQUESTS WHERE PILLID = ? AND IMAGEGUID = ? AND NEEDSUPLOAD = 1", arrayOf(pillId, imageGuid)).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        WorkManager.getInstance(add).enqueue(OneTimeWorkRequest.from(ImageSynchronizerWorker::class.java))
        assertTrue(Host.runServicesUntil({ Host.servers.blobs.containsKey(imageGuid) }, 15000))
    }

    /** Picks the file from the gallery of the screen's image menu; returns the crop step's intent. */
    private fun pick(add: AddOrEditMedicationActivity, file: File): Intent {
        add.showImageOptions()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return shadowOf(add).nextStartedActivityForResult.intent
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            Host.start()
        }

        @JvmStatic
        @AfterClass
        fun stopHost() {
            Host.stop()
        }
    }
}
