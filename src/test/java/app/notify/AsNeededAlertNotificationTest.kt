package app.notify

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.AsNeededDrugAddedInTheAppTest
import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity
import host.Host
import host.HostRunner
import java.time.Duration
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class AsNeededAlertNotificationTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * The alert of a drug that a member who signed in added in the app posts its notification when its
     * alarm fires; inside the mute window set in the settings it posts silently.
     */
    @Test
    fun alertPostsItsNotificationAndIsSilentInTheMuteWindow() {
        AsNeededDrugAddedInTheAppTest.addAsNeededDrugWithAlert("analerts")
        val context = RuntimeEnvironment.getApplication()
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == TelroLinAlarmHandler::class.java.name }
        val manager = context.getSystemService(NotificationManager::class.java)
        // The member leaves the app (from the settings screen) before the alert fires.
        val settings = Robolectric.buildActivity(TaperingSettingsActivity::class.java).setup().pause()
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Tapering_Med_Alert_channel", posted.channelId)
        assertEquals(Notification.GROUP_ALERT_ALL, posted.groupAlertBehavior)

        settings.resume()
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        settings.get().findViewById<View>(R.id.mute_alert_switch).performClick()
        for ((view, at) in listOf(R.id.mute_alert_start_time to (hour + 23) % 24, R.id.mute_alert_end_time to (hour + 1) % 24)) {
            settings.get().findViewById<View>(view).performClick()
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.updateTime(at, 0)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settings.pause()
        manager.cancelAll()
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(Notification.GROUP_ALERT_SUMMARY, shadowOf(manager).allNotifications.single().groupAlertBehavior)
    }
}
