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
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Host
import host.HostRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import standin.PingServer

/** A drug that a member who signed in added in the app, taken as needed with an alert (one sign-in a class: a run signs in once). */
@RunWith(HostRunner::class)
class AsNeededDrugAddedInTheAppTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()

        /**
         * A member of the sign-in stand-in signs in from Splash and the state download stores the member;
         * the member adds Aspirin and sets its alert as needed. Returns the drug's id.
         */
        @JvmStatic
        fun addAsNeededDrugWithAlert(user: String): String {
            Host.signedInHome(user, "secret1")
            return addAsNeededDrugWithAlert()
        }

        /** The member who signed in adds Aspirin and sets its alert as needed. Returns the drug's id. */
        @JvmStatic
        fun addAsNeededDrugWithAlert(): String {
            val add = Host.start(Intent(RuntimeEnvironment.getApplication(), AddOrEditMedicationActivity::class.java).putExtra("launchMode", "CreatePill")) as AddOrEditMedicationActivity
            add.binding.doseEdit.setText("Aspirin")
            add.binding.saveButton.performClick()
            setAsNeededAlert(add.mDrug!!.guid)
            return add.mDrug!!.guid
        }

        /** On the drug's detail the member takes it as needed and sets its alert, tapping the alert's interval first. */
        @JvmStatic
        fun setAsNeededAlert(pillId: String) {
            val detail = Host.start(Intent(RuntimeEnvironment.getApplication(), MedicationDetailActivity::class.java).putExtra("pill_id", pillId)) as MedicationDetailActivity
            detail.binding.scheduleSection.notifySwitch.performClick()
            detail.binding.scheduleSection.favoriteSwitch.performClick()
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val alert = Host.start(shadowOf(detail).nextStartedActivity) as TaperingMedDetailsActivity
            alert.binding.intervalText.performClick()
            alert.binding.setAlertButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The state download gives the member, reminders on, with Ibuprofen ("p9", 200 mg) taken as needed, its alert due an hour ago. */
        @JvmStatic
        fun downloadsDueAlert(user: String) {
            val member = PingServer.guid(user)
            val now = ZaldezaTime.now().gmtSeconds
            Host.servers.members[member] = mapOf("userId" to member, "firstName" to user, "userType" to "primary", "enabled" to "Y",
                "pillList" to listOf(mapOf("pillId" to "p9", "name" to "Ibuprofen", "dayperiod" to "1", "start" to (now - 86400L).toString(),
                    "notify_after" to (now - 3600L).toString(), "preferences" to mapOf("dosageType" to "custom", "customDescription" to "200 mg", "scheduleChoice" to "asNeededWithAlert"))))
        }

        /** The triggers of the armed as-needed alerts. */
        private fun armedAlerts(): List<Long> = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == TelroLinAlarmHandler::class.java.name }
            .map { it.triggerAtTime }
    }

    /**
     * The drug's alert is armed; Record dose on its detail, before the alert, asks first, and the
     * recording screen's Record dose writes the dose's history event. A drug of the state download,
     * which has no frequency, takes an alert as well.
     */
    @Test
    fun alertIsArmedAndRecordDoseOnTheDetailWritesTheDose() {
        val member = PingServer.guid("anrecord")
        Host.servers.members[member] = mapOf("userId" to member, "firstName" to "anrecord", "userType" to "primary", "enabled" to "Y",
            "pillList" to listOf(mapOf("pillId" to "p9", "name" to "Ibuprofen", "dayperiod" to "1",
                "start" to (ZaldezaTime.now().gmtSeconds - 86400L).toString(), "preferences" to mapOf("dosageType" to "custom"))))
        val pillId = addAsNeededDrugWithAlert("anrecord")
        val app = RuntimeEnvironment.getApplication()
        val drug = PillDataAccess.loadDrug(pillId)
        assertEquals("asNeededWithAlert", AppUtils.getScheduleChoice(drug))
        assertEquals(listOf(drug._notifyAfter.gmtMilliseconds), armedAlerts())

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

        assertNull(PillDataAccess.loadDrug("p9").scheduledFrequency)
        setAsNeededAlert("p9")
        val downloaded = PillDataAccess.loadDrug("p9")
        assertEquals("asNeededWithAlert", AppUtils.getScheduleChoice(downloaded))
        assertTrue(armedAlerts().contains(downloaded._notifyAfter.gmtMilliseconds))
    }
}
