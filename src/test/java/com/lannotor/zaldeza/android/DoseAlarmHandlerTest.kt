package com.lannotor.zaldeza.android

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.util3.NotificationUtil
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class DoseAlarmHandlerTest {

    /**
     * The dose alarm of a drug due now posts the reminder notification with its Taken and Skipped actions; opened from
     * it, the app shows a later reminder of the same run on the current-reminder screen.
     */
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

        // The member opens the app from the notification; a reminder later in the same run opens the current-reminder
        // screen rather than restarting at Splash.
        AppData.getInstance().setSSOSessionId(context, "s1")
        notification.contentIntent.send()
        Robolectric.buildActivity(Splash::class.java, shadowOf(context).nextStartedActivity).create()
        NotificationUtil.showReminderDialog(context)
        val container = Robolectric.buildActivity(ReminderContainerActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        assertEquals(CurrentReminderActivityNew::class.java.name, shadowOf(container.get()).nextStartedActivity.component!!.className)
        assertFalse(container.get().isFinishing)
    }
}
