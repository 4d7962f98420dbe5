package app.listeners

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.dao.PillDataAccess
import app.dialogs.PrefsHelper
import com.lannotor.zaldeza.android.DoseAlarmHandler
import host.Doses
import host.Host
import host.HostRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ReminderNotificationReceiverTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = Host.start()

        @AfterClass @JvmStatic
        fun stopHost() = Host.stop()
    }

    /** The reminder's Taken action records the dose in the history and removes the notification. */
    @Test
    fun takenActionRecordsDoseAndCancelsNotification() {
        val context = RuntimeEnvironment.getApplication()
        val doseTime = takeFromTheReminder(context)
        val manager = context.getSystemService(NotificationManager::class.java)
        assertEquals(1, PillDataAccess.getTakenCountToday("p1"))
        assertNull(shadowOf(manager).getNotification(doseTime.toInt()))
    }

    /** After the start from the launcher, the reminder's action fetches the app profile again and keeps it. */
    @Test
    fun reminderActionFetchesAndKeepsTheAppProfile() {
        val context = RuntimeEnvironment.getApplication()
        Host.runUntilNext(Host.launch(), 20000)
        val kept = PrefsHelper.getInstance(context).getLong("appProfileInvokedTimeStamp", 0L)
        // The stamp counts whole seconds, so the action comes in a later second than the splash's.
        while (System.currentTimeMillis() / 1000L * 1000L <= kept) Thread.sleep(50)
        takeFromTheReminder(context)
        assertTrue(Host.runServicesUntil({ PrefsHelper.getInstance(context).getLong("appProfileTime", 0L) > 0L }, 10000))
        assertTrue(PrefsHelper.getInstance(context).getLong("appProfileInvokedTimeStamp", 0L) > kept)
    }

    /** Taps Taken on the reminder of the dose due now; returns the dose time once the dose is recorded. */
    private fun takeFromTheReminder(context: Application): Long {
        PillDataAccess.initialize(context)
        for (table in arrayOf("USER", "USERREMINDERS", "PILL", "PILLPREFERENCE", "PILL_SCHEDULE", "PILL_HISTORY")) PillDataAccess.database.delete(table, null, null)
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
        return doseTime
    }
}
