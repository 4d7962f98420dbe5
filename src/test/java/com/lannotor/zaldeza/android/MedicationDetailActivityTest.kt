package com.lannotor.zaldeza.android

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.dao.PillDataAccess
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.PillList
import com.lannotor.zaldeza.database.model.PillPreferences
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class MedicationDetailActivityTest {
    /** A drug's detail shows it; its archive button, confirmed, marks the drug archived and closes the screen. */
    @Test
    fun archivingFromTheDetailMarksTheDrugArchived() {
        val context = RuntimeEnvironment.getApplication()
        PillDataAccess.initialize(context)
        val user = User()
        user.userId = "u1"
        user.userType = "primary"
        user.firstName = "Ann"
        user.enabled = "Y"
        PillDataAccess.database.insertRecord(context, "USER", user, null)
        AppData.getInstance().setSSOSessionId(context, "s1")
        val preferences = PillPreferences()
        preferences.archived = "0"
        preferences.scheduleChoice = "undefined"
        preferences.dosageType = "custom"
        val pill = PillList()
        pill.pillId = "p1"
        pill.name = "Aspirin"
        pill.preferences = preferences
        PillDataAccess.database.insertRecord(context, "PILL", pill, "u1")
        PillDataAccess.database.insertRecord(context, "PILLPREFERENCE", pill, null)

        val intent = Intent(context, MedicationDetailActivity::class.java).putExtra("pill_id", "p1")
        val activity = Robolectric.buildActivity(MedicationDetailActivity::class.java, intent).setup().get()
        assertEquals("Aspirin", activity.findViewById<android.widget.TextView>(R.id.medication_name).text.toString())

        activity.binding.archiveBlock.mActionButton.performClick()
        val dialog = RunTimeData.getInstance().alertDialogInstance as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        PillDataAccess.database.rawQuery("SELECT ARCHIVED FROM PILLPREFERENCE WHERE PILLID = ?", arrayOf("p1")).use {
            assertTrue(it.moveToFirst())
            assertEquals("1", it.getString(0))
        }
        assertTrue(activity.isFinishing)
    }
}
