package com.lannotor.zaldeza.kotlin.quickview

import android.app.AlarmManager
import android.os.Looper
import android.widget.TextView
import app.dao.PillDataAccess
import com.lannotor.zaldeza.android.DoseAlarmHandler
import com.lannotor.zaldeza.android.ReminderContainerActivity
import com.lannotor.zaldeza.model.KPAlarmManager
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Host
import host.HostRunner
import java.time.Duration
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PingServer

@RunWith(HostRunner::class)
class CurrentReminderActivityNewTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * A member signs in and the state download brings a daily dose; its in-app reminder opens the current-reminder
     * screen, which lists the dose under the member's name; the member's row opens the member's doses, under the
     * name, with the medicine's name and dose; Take all records the dose.
     */
    @Test
    fun takeAllRecordsTheDueDose() {
        val app = RuntimeEnvironment.getApplication()
        val main = shadowOf(Looper.getMainLooper())
        val member = PingServer.guid("mannlee")
        val due = ZaldezaTime((ZaldezaTime.now().containingMinute + if (ZaldezaTime.now().gmtSeconds % 60 < 20) 1 else 2) * 60)
        Host.servers.members[member] = mapOf("userId" to member, "firstName" to "Mary Ann", "userType" to "primary", "enabled" to "Y",
            "pillList" to listOf(mapOf("pillId" to "p1", "name" to "Aspirin", "dayperiod" to "1", "start" to (due.gmtSeconds - 86400L).toString(),
                "schedule" to listOf(String.format(Locale.US, "%02d%02d", due.localHourMinute.hour, due.localHourMinute.minute)),
                "preferences" to mapOf("scheduleChoice" to "scheduled", "dosageType" to "custom", "customDescription" to "1 tablet"))))
        Host.signedInHome("mannlee", "secret5")

        // The app's repeating alarm, which home starts, arms the dose alarm.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == KPAlarmManager::class.java.name })
        main.idle()
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == DoseAlarmHandler::class.java.name }
        assertEquals(due.gmtMilliseconds, alarm.triggerAtTime)
        Thread.sleep(maxOf(0, due.gmtMilliseconds - System.currentTimeMillis()))
        alarms.fireAlarm(alarm)
        val end = System.currentTimeMillis() + 10000
        var opened = shadowOf(app).nextStartedActivity
        while (opened?.component?.className != ReminderContainerActivity::class.java.name && System.currentTimeMillis() < end) {
            main.idleFor(Duration.ofMillis(100))
            opened = shadowOf(app).nextStartedActivity ?: opened
        }
        val container = Robolectric.buildActivity(ReminderContainerActivity::class.java, opened).setup().get()
        val screen = Robolectric.buildActivity(CurrentReminderActivityNew::class.java, shadowOf(container).nextStartedActivity).setup().get()
        val adapter = screen.binding.expandableList.expandableListAdapter
        val row = adapter.getGroupView(0, false, null, screen.binding.expandableList) as TextView
        assertEquals("Mary Ann", row.text.toString())
        screen.binding.expandableList.performItemClick(row, 0, 0)
        val single = Host.start(generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SingleCurrentReminder::class.java.name })
        assertTrue(Host.screen(single), listOf("Mary Ann", "Aspirin", "1 tablet").all { Host.screen(single).contains(it) })

        screen.binding.bottomLayout.performClick()
        while (PillDataAccess.getTakenCountToday("p1") == 0 && System.currentTimeMillis() < end + 10000) {
            main.idle()
            Thread.sleep(50)
        }
        assertEquals(1, PillDataAccess.getTakenCountToday("p1"))
    }
}
