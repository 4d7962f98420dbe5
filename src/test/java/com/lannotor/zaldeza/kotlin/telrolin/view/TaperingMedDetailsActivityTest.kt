package com.lannotor.zaldeza.kotlin.telrolin.view

import android.app.AlarmManager
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import app.dao.PillDataAccess
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class TaperingMedDetailsActivityTest {
    /** After a dose, a 4-hour interval picked on the next-alert screen arms the alert 4 hours after the dose; stopping the alert cancels it. */
    @Test
    fun intervalAlertIsArmedAfterTheDoseAndStoppingCancelsIt() {
        val dose = seedTakenDose()
        // Its alert was set before (begun, BEG), and a dose was taken at the last quarter hour.
        PillDataAccess.database.update("PILLPREFERENCE", ContentValues().apply { put("scheduledFrequency", "BEG") }, "PILLID = ?", arrayOf("p1"))
        val main = shadowOf(Looper.getMainLooper())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        val alert = nextAlertScreen()
        alert.binding.intervalText.performClick()
        main.idle()
        val picker = alert.supportFragmentManager.findFragmentByTag("IntervalTimePickerDialog") as IntervalTimePickerDialog
        picker.hourNumberPicker.value = 4
        shadowOf(picker.hourNumberPicker).onValueChangeListener.onValueChange(picker.hourNumberPicker, 6, 4)
        (picker.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        alert.binding.setAlertButton.performClick()
        main.idle()
        val at = (dose + 4 * 3600) * 1000
        assertEquals(listOf(at), alerts().map { it.triggerAtTime })
        assertEquals(14400L, PillDataAccess.loadDrug("p1").interval)

        val again = nextAlertScreen()
        again.binding.stopAlertButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_stop_alert).performClick()
        main.idle()
        assertTrue(alerts().none { it.triggerAtTime == at })
        assertEquals("takeAsNeeded", AppUtils.getScheduleChoice(PillDataAccess.loadDrug("p1")))
        assertTrue(again.isFinishing)
    }

    companion object {
        /** An as-needed drug p1 with its alert, and a dose of it taken at the last quarter hour, whose time is returned. */
        fun seedTakenDose(): Long {
            val now = ZaldezaTime.now().gmtSeconds
            val dose = now - now % 900
            Doses.seed(RuntimeEnvironment.getApplication(), "asNeededWithAlert", dose)
            val taken = ContentValues()
            taken.put("PILLID", "p1")
            taken.put("OPERATION", "takePill")
            taken.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(dose.toString()))
            PillDataAccess.database.insert("PILL_HISTORY", taken)
            return dose
        }

        /** The interval alerts armed (TelroLinAlarmHandler's). */
        fun alerts() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == TelroLinAlarmHandler::class.java.name }

        /** The next-alert screen as the home's as-needed card opens it once a dose is recorded. */
        fun nextAlertScreen(): TaperingMedDetailsActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), TaperingMedDetailsActivity::class.java)
                .putExtra("pill_id", "p1").putExtra("userId", "u1").putExtra("launch_type", 4).putExtra("isFromHome", true)
            return Robolectric.buildActivity(TaperingMedDetailsActivity::class.java, intent).setup().get()
        }
    }
}
