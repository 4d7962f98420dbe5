package com.lannotor.zaldeza.android

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class DoseAlarmHandlerTest {

    /** The dose alarm of a drug due now posts the reminder notification with its Taken and Skipped actions. */
    @Test
    fun dueDoseAlarmPostsReminderWithActions() {
        val context = RuntimeEnvironment.getApplication()
        val doseTime = Doses.dueNow(context)
        context.sendBroadcast(Intent(context, DoseAlarmHandler::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val manager = context.getSystemService(NotificationManager::class.java)
        val end = System.currentTimeMillis() + 10000
        while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
        val notification = shadowOf(manager).getNotification(doseTime.toInt())
        assertEquals("KP_MYMEDS_CHANNEL", notification.channelId)
        assertEquals(listOf("Taken", "Skipped"), notification.actions.map { it.title.toString() })
    }
}
