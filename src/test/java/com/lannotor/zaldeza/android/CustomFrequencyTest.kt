package com.lannotor.zaldeza.android

import android.os.Looper
import app.ui.DrugModel
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class CustomFrequencyTest {
    /** A custom frequency keeps a count with a zero in it, such as every 10 days. */
    @Test
    fun countWithAZeroIsKept() {
        val schedule = ScheduleFragmentTest.openSchedule()
        schedule.binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val custom = schedule.childFragmentManager.fragments.single { it is DrugModel } as DrugModel
        custom.binding.editText.setText("10")
        assertEquals("10", custom.binding.editText.text.toString())
        assertEquals("10", custom.scheduleViewmodel.status.value)
    }
}
