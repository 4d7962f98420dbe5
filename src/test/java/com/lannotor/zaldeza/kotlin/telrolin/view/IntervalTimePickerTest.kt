package com.lannotor.zaldeza.kotlin.telrolin.view

import android.app.AlarmManager
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.dao.PillDataAccess
import app.util3.AppUtils
import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(HostRunner::class)
class IntervalTimePickerTest {
    /** After a dose, 30 minutes and then 0 hours picked on the next-alert screen arm the alert 30 minutes after the dose. */
    @Test
    fun zeroHoursKeepThePickedMinutes() {
        val app = RuntimeEnvironment.getApplication()
        val now = ZaldezaTime.now().gmtSeconds
        val dose = now - now % 900
        Doses.seed(app, "asNeededWithAlert", dose)
        val taken = ContentValues()
        taken.put("PILLID", "p1")
        taken.put("OPERATION", "takePill")
        taken.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(dose.toString()))
        PillDataAccess.database.insert("PILL_HISTORY", taken)
        val main = shadowOf(Looper.getMainLooper())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        val intent = Intent(app, TaperingMedDetailsActivity::class.java)
            .putExtra("pill_id", "p1").putExtra("userId", "u1").putExtra("launch_type", 4).putExtra("isFromHome", true)
        val alert = Robolectric.buildActivity(TaperingMedDetailsActivity::class.java, intent).setup().get()
        alert.binding.intervalText.performClick()
        main.idle()
        val picker = alert.supportFragmentManager.findFragmentByTag("IntervalTimePickerDialog") as IntervalTimePickerDialog
        picker.minuteNumberPicker.value = 2
        shadowOf(picker.minuteNumberPicker).onValueChangeListener.onValueChange(picker.minuteNumberPicker, 0, 2)
        picker.hourNumberPicker.value = 0
        shadowOf(picker.hourNumberPicker).onValueChangeListener.onValueChange(picker.hourNumberPicker, 6, 0)
        (picker.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        alert.binding.setAlertButton.performClick()
        main.idle()
        assertEquals(1800L, PillDataAccess.loadDrug("p1").interval)
        val alerts = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == TelroLinAlarmHandler::class.java.name }
        assertEquals(listOf((dose + 1800) * 1000), alerts.map { it.triggerAtTime })
    }
}
