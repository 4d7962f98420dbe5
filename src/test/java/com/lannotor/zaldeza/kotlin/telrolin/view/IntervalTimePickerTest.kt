package com.lannotor.zaldeza.kotlin.telrolin.view

import android.content.DialogInterface
import android.os.Looper
import app.dao.PillDataAccess
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivityTest.Companion.alerts
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivityTest.Companion.nextAlertScreen
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivityTest.Companion.seedTakenDose
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Apart from TaperingMedDetailsActivityTest, since the tests of one class share the app's database. */
@RunWith(HostRunner::class)
class IntervalTimePickerTest {
    /** After a dose, 30 minutes and then 0 hours picked on the next-alert screen arm the alert 30 minutes after the dose. */
    @Test
    fun zeroHoursKeepThePickedMinutes() {
        val dose = seedTakenDose()
        val main = shadowOf(Looper.getMainLooper())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        val alert = nextAlertScreen()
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
        assertEquals(listOf((dose + 1800) * 1000), alerts().map { it.triggerAtTime })
    }
}
