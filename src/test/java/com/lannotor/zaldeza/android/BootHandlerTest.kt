package com.lannotor.zaldeza.android

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class BootHandlerTest {

    /** After a reboot the dose alarm is armed again for the drug's next reminder. */
    @Test
    fun bootRearmsDoseAlarm() {
        val context = RuntimeEnvironment.getApplication()
        val next = ZaldezaTime.now().gmtSeconds + 3600
        Doses.seed(context, "scheduled", next)
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == DoseAlarmHandler::class.java.name }
        assertEquals(next * 1000, alarm.triggerAtTime)
    }
}
