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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowDialog
import android.content.ContentValues
import com.lannotor.zaldeza.model.ZaldezaTime
import app.util3.AppUtils
import host.Host
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import java.net.HttpURLConnection
import java.net.URL

@RunWith(HostRunner::class)
class MedicationDetailActivityTest {
    /**
     * A drug's detail shows it and its member; notes saved through its Edit show when it opens again; its archive
     * button, confirmed, marks the drug archived and closes the screen.
     */
    @Test
    fun archivingFromTheDetailMarksTheDrugArchived() {
        val activity = open("0", null)
        assertEquals("Aspirin", activity.findViewById<android.widget.TextView>(R.id.medication_name).text.toString())
        assertEquals("Ann", activity.binding.footerBinding.text.toString())
        activity.findViewById<android.view.View>(R.id.edit_medication).performClick()
        val edit = Host.start(shadowOf(activity).nextStartedActivity) as AddOrEditMedicationActivity
        edit.binding.detailsLayout.performClick()
        val asked = shadowOf(edit).nextStartedActivityForResult.intent
        val notes = Host.start(asked) as EditNotesActivity
        notes.binding.notesInput.setText("With food")
        notes.onBackPressed()
        shadowOf(edit).receiveResult(asked, shadowOf(notes).resultCode, shadowOf(notes).resultIntent)
        edit.binding.saveButton.performClick()
        (Host.start(activity.intent) as MedicationDetailActivity).binding.scheduleSection.notesText.let { assertEquals("With food", it.text.toString()); assertTrue(it.isShown) }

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

    /** The member u1 and the drug p1 (Aspirin), archived or not, with its drug code; its detail screen opened. */
    private fun open(archived: String, fdbCode: String?, scheduleChoice: String = "undefined", maxDoses: String? = null): MedicationDetailActivity {
        val context = RuntimeEnvironment.getApplication()
        PillDataAccess.initialize(context)
        for (table in arrayOf("USER", "PILL", "PILLPREFERENCE", "PILL_HISTORY", "LOG_ENTRY")) PillDataAccess.database.delete(table, null, null)
        val user = User()
        user.userId = "u1"
        user.userType = "primary"
        user.firstName = "Ann"
        user.enabled = "Y"
        PillDataAccess.database.insertRecord(context, "USER", user, null)
        AppData.getInstance().setSSOSessionId(context, "s1")
        val preferences = PillPreferences()
        preferences.archived = archived
        preferences.fdbCode = fdbCode
        preferences.scheduleChoice = scheduleChoice
        preferences.maxNumDailyDoses = maxDoses
        preferences.dosageType = "custom"
        val pill = PillList()
        pill.pillId = "p1"
        pill.name = "Aspirin"
        pill.preferences = preferences
        PillDataAccess.database.insertRecord(context, "PILL", pill, "u1")
        PillDataAccess.database.insertRecord(context, "PILLPREFERENCE", pill, null)

        val intent = Intent(context, MedicationDetailActivity::class.java).putExtra("pill_id", "p1")
        return Robolectric.buildActivity(MedicationDetailActivity::class.java, intent).setup().get()
    }

    private fun count(sql: String) = PillDataAccess.database.rawQuery(sql, arrayOf("p1")).use { it.moveToFirst(); it.getInt(0) }

    /** An archived drug's delete asks first: cancel keeps it; confirming deletes it and queues its DeletePill entry. */
    @Test
    fun deletingAnArchivedDrugAfterConfirmationRemovesIt() {
        RunTimeData.getInstance().isFromArchive = true
        val activity = open("1", null)
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)

        activity.binding.restoreDeleteBlock.primaryButton.performClick()
        (RunTimeData.getInstance().alertDialogInstance as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(1, count("SELECT COUNT(*) FROM PILL WHERE PILLID = ?"))
        assertTrue(!activity.isFinishing)

        activity.binding.restoreDeleteBlock.primaryButton.performClick()
        (RunTimeData.getInstance().alertDialogInstance as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, count("SELECT COUNT(*) FROM PILL WHERE PILLID = ?"))
        assertEquals(0, count("SELECT COUNT(*) FROM PILLPREFERENCE WHERE PILLID = ?"))
        assertEquals(1, count("SELECT COUNT(*) FROM LOG_ENTRY WHERE ENTRY LIKE '%DeletePill%' AND ENTRY LIKE '%' || ? || '%'"))
        assertTrue(activity.isFinishing)
    }

    /** The set-alert switch turned off asks first: closing keeps the alert, stop takes the drug as needed; turned on, it opens the alert's set screen. */
    @Test
    fun setAlertSwitchStopsTheAlertAndSetsItAgain() {
        val activity = open("0", null, "asNeededWithAlert")
        val switch = activity.binding.scheduleSection.favoriteSwitch
        assertTrue(switch.isChecked)

        switch.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
        assertEquals("asNeededWithAlert", AppUtils.getScheduleChoice(PillDataAccess.loadDrug("p1")))

        switch.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_stop_alert).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!switch.isChecked)
        assertEquals("takeAsNeeded", AppUtils.getScheduleChoice(PillDataAccess.loadDrug("p1")))

        switch.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TaperingMedDetailsActivity::class.java.name, next.component?.className)
        assertEquals(0, next.getIntExtra("launch_type", -1))
    }

    /** An as-needed drug's detail shows its daily limit; recording a dose past it shows the maximum-dose warning instead. */
    @Test
    fun recordingPastTheDailyMaximumWarns() {
        val activity = open("0", null, "takeAsNeeded", "1")
        assertEquals("1", activity.binding.scheduleSection.scheduleText.text.toString())
        assertTrue(activity.binding.scheduleSection.scheduleText.isShown)
        val taken = ContentValues()
        taken.put("PILLID", "p1")
        taken.put("OPERATION", "takePill")
        taken.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(ZaldezaTime.now().gmtSeconds.toString()))
        PillDataAccess.database.insert("PILL_HISTORY", taken)

        activity.binding.scheduleSection.deleteButton.performClick()
        val warning = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.max_dose_title), warning.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals("Aspirin", warning.findViewById<android.widget.TextView>(R.id.drug_name).text.toString())
    }

    /** Drug information opens the encyclopedia on the stand-in's page for the drug's code; print hands it to PrintManager once loaded, not before. */
    @Test
    fun drugInformationShowsTheEncyclopediaPageAndPrintsIt() {
        Host.start()
        Host.servers.drugInfo["4711"] = arrayOf("Aspirin", "Pain and fever")
        try {
            val detail = open("0", "4711")
            detail.findViewById<android.view.View>(R.id.drug_information).performClick()
            val next = shadowOf(detail).nextStartedActivity
            val activity = Robolectric.buildActivity(DrugEncyclopediaActivity::class.java, next).setup().get()
            val webView = activity.binding.webView
            val url = shadowOf(webView).lastLoadedUrl
            assertEquals(AppUtils.getConfigValue("rxDrugInfoBaseURL") + "4711?stop_mobi=yes", url)
            val page = (URL(url).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
            assertTrue(page.contains("Aspirin"))

            val print = RoboMenuItem(R.id.web_view_print)
            activity.onOptionsItemSelected(print)
            assertTrue(ShadowLog.getLogsForTag("PrintManager").isEmpty())
            shadowOf(webView).webViewClient.onPageFinished(webView, url)
            activity.onOptionsItemSelected(print)
            // The host has no print service: PrintManager takes the job and logs that it has none to give it to.
            assertEquals(1, ShadowLog.getLogsForTag("PrintManager").size)
        } finally {
            Host.stop()
        }
    }
}
