package com.lannotor.zaldeza.android

import android.content.Intent
import android.os.Looper
import app.dao.PillDataAccess
import host.HostRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class AddOrEditMedicationActivityTest {
    /** The drug list's add item opens the screen; a name and Save store the drug and log the edit for the server. */
    @Test
    fun createPillStoresTheDrugAndLogsTheEdit() {
        val context = RuntimeEnvironment.getApplication()
        PillDataAccess.initialize(context)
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
                PillDataAccess.database.rawQuery("SELECT ENTRY FROM LOG_ENTRY").use { if (it.moveToFirst()) logged = it.getString(0) }
            } catch (e: IllegalStateException) {
                // the background task closed the shared connection under the query; ask again
            }
        }
        assertTrue(logged, logged.contains("EditPill") && logged.contains(activity.mDrug!!.guid))
    }
}
