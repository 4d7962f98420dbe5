package com.lannotor.zaldeza.android

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dao.PillDataAccess
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler
import com.lannotor.zaldeza.kotlin.telrolin.view.DoseRecordedActivity
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import host.Host
import host.HostRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

/** A drug that a member who signed in added in the app, taken as needed with an alert (one sign-in a class: a run signs in once). */
@RunWith(HostRunner::class)
class AsNeededDrugAddedInTheAppTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()

        /**
         * A member of the sign-in stand-in signs in from Splash and the state download stores the member;
         * the member adds Aspirin, takes it as needed on its detail and sets its alert, tapping the
         * alert's interval first. Returns the drug's id.
         */
        @JvmStatic
        fun addAsNeededDrugWithAlert(user: String): String {
            val app = RuntimeEnvironment.getApplication()
            val main = shadowOf(Looper.getMainLooper())
            Host.signedInHome(user, "secret1")

            val add = Host.start(Intent(app, AddOrEditMedicationActivity::class.java).putExtra("launchMode", "CreatePill")) as AddOrEditMedicationActivity
            add.binding.doseEdit.setText("Aspirin")
            add.binding.saveButton.performClick()
            val detail = Host.start(Intent(app, MedicationDetailActivity::class.java).putExtra("pill_id", add.mDrug!!.guid)) as MedicationDetailActivity
            detail.binding.scheduleSection.notifySwitch.performClick()
            detail.binding.scheduleSection.favoriteSwitch.performClick()
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val alert = Host.start(shadowOf(detail).nextStartedActivity) as TaperingMedDetailsActivity
            alert.binding.intervalText.performClick()
            alert.binding.setAlertButton.performClick()
            main.idle()
            return add.mDrug!!.guid
        }
    }

    /**
     * The drug's alert is armed; Record dose on its detail, before the alert, asks first, and the
     * recording screen's Record dose writes the dose's history event.
     */
    @Test
    fun alertIsArmedAndRecordDoseOnTheDetailWritesTheDose() {
        val pillId = addAsNeededDrugWithAlert("anrecord")
        val app = RuntimeEnvironment.getApplication()
        val drug = PillDataAccess.loadDrug(pillId)
        assertEquals("asNeededWithAlert", AppUtils.getScheduleChoice(drug))
        val armed = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == TelroLinAlarmHandler::class.java.name }
        assertEquals(listOf(drug._notifyAfter.gmtMilliseconds), armed.map { it.triggerAtTime })

        val detail = Host.start(Intent(app, MedicationDetailActivity::class.java).putExtra("pill_id", pillId)) as MedicationDetailActivity
        detail.binding.scheduleSection.deleteButton.performClick()
        val early = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.early_dose_title), early.findViewById<TextView>(R.id.tv_title).text.toString())
        early.findViewById<View>(R.id.btn_record_dose).performClick()
        val recording = Host.start(shadowOf(detail).nextStartedActivity) as TaperingMedDetailsActivity
        recording.binding.recordDoseButtonLayout.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PillDataAccess.getRecentAsNeededHistory(pillId).size)
        assertEquals(DoseRecordedActivity::class.java.name, shadowOf(recording).nextStartedActivity.component?.className)
    }
}
