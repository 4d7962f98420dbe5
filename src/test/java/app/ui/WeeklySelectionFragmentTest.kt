package app.ui

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import app.dao.PillDataAccess
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ScheduleFragmentTest
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaDay
import host.HostRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class WeeklySelectionFragmentTest {
    /**
     * Weekly on two days other than today and tomorrow, picked on the day buttons: the saved schedule holds just those
     * days, and its alarm is armed on the first of them.
     */
    @Test
    fun weeklyReminderStoresAndArmsOnlyItsDays() {
        val main = shadowOf(Looper.getMainLooper())
        val schedule = ScheduleFragmentTest.openSchedule()
        schedule.binding.confirmButton.performClick()
        main.idle()
        val today = ZaldezaDay.today()
        val days = listOf(2, 4).map { (today.dayOfWeek.dayNumber - 1 + it) % 7 + 1 }
        val ids = listOf(R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday)
        days.forEach { (schedule.requireView().findViewById<View>(ids[it - 1]).parent as View).performClick() }
        schedule.reminderTimeFragment.binding.mreminderTriangle.performClick()
        main.idle()
        schedule.binding.actionLabel.performClick()
        val first = today.addDays(2).atLocalTime(HourMinute(8, 0)).gmtSeconds * 1000
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        val end = System.currentTimeMillis() + 10000
        while (alarms.scheduledAlarms.none { it.triggerAtTime == first } && System.currentTimeMillis() < end) {
            main.idleFor(Duration.ofMillis(100))
        }
        assertTrue(alarms.scheduledAlarms.map { it.triggerAtTime }.toString(), alarms.scheduledAlarms.any { it.triggerAtTime == first })
        PillDataAccess.database.rawQuery("SELECT WEEKDAYS, scheduledFrequency FROM PILLPREFERENCE WHERE PILLID = ?", arrayOf("p1")).use {
            it.moveToFirst()
            assertEquals(days.sorted().joinToString(""), it.getString(0))
            assertEquals("W", it.getString(1))
        }
    }
}
