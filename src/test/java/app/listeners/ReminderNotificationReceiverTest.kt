package app.listeners

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.dao.PillDataAccess
import com.lannotor.zaldeza.android.DoseAlarmHandler
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ReminderNotificationReceiverTest {

    /** The reminder's Taken action records the dose in the history and removes the notification. */
    @Test
    fun takenActionRecordsDoseAndCancelsNotification() {
        val context = RuntimeEnvironment.getApplication()
        val doseTime = Doses.dueNow(context)
        context.sendBroadcast(Intent(context, DoseAlarmHandler::class.java))
        val manager = context.getSystemService(NotificationManager::class.java)
        val end = System.currentTimeMillis() + 10000
        while (shadowOf(manager).getNotification(doseTime.toInt()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(manager).getNotification(doseTime.toInt()).actions[0].actionIntent.send()
        while (PillDataAccess.getTakenCountToday("p1") == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(1, PillDataAccess.getTakenCountToday("p1"))
        assertNull(shadowOf(manager).getNotification(doseTime.toInt()))
    }
}
