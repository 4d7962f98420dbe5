package app.notify

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Doses
import host.HostRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(HostRunner::class)
class TaperingMedNotifierTest {

    /** The interval alert of an as-needed drug fires TelroLinAlarmHandler, which posts the alert notification. */
    @Test
    fun intervalAlertPostsNotification() {
        val context = RuntimeEnvironment.getApplication()
        val next = ZaldezaTime.now().gmtSeconds + 600
        Doses.seed(context, "asNeededWithAlert", next)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        TaperingMedNotifier(context).scheduleAlarms(context)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == TelroLinAlarmHandler::class.java.name }
        assertEquals(next * 1000, alarm.triggerAtTime)
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification((next + 2).toInt())
        assertEquals("Tapering_Med_Alert_channel", notification.channelId)
    }
}
