package com.lannotor.zaldeza.android

import android.content.Intent
import android.os.Looper
import app.dao.PillDataAccess
import com.lannotor.zaldeza.database.model.PillList
import com.lannotor.zaldeza.database.model.PillPreferences
import host.HostRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class ScheduleFragmentTest {
    /** From a drug's detail, Set reminder opens the schedule; daily with one time, saved, is the drug's schedule. */
    @Test
    fun dailyReminderFromTheDetailIsStored() {
        val main = shadowOf(Looper.getMainLooper())
        val schedule = openSchedule()
        schedule.binding.tertiaryButton.performClick()
        main.idle()
        val times = schedule.reminderTimeFragment
        times.binding.mreminderTriangle.performClick()
        main.idle()
        schedule.binding.actionLabel.performClick()

        val end = System.currentTimeMillis() + 10000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) {
            main.idleFor(Duration.ofMillis(100))
        }
        var stored = ""
        PillDataAccess.database.rawQuery("SELECT PILLTIME FROM PILL_SCHEDULE WHERE PILLID = ?", arrayOf("p1")).use {
            if (it.moveToFirst()) stored = it.getString(0)
        }
        assertEquals("08:00", stored)
        PillDataAccess.database.rawQuery("SELECT scheduleChoice, scheduledFrequency FROM PILLPREFERENCE WHERE PILLID = ?", arrayOf("p1")).use {
            it.moveToFirst()
            assertEquals("scheduled", it.getString(0))
            assertEquals("D", it.getString(1))
        }
    }

    companion object {
        /** A member's drug without a schedule, whose detail's Set reminder opened the schedule. */
        @JvmStatic
        fun openSchedule(): ScheduleFragment {
            val context = RuntimeEnvironment.getApplication()
            PillDataAccess.initialize(context)
            val user = User()
            user.userId = "u1"
            user.userType = "primary"
            user.firstName = "Ann"
            user.enabled = "Y"
            PillDataAccess.database.insertRecord(context, "USER", user, null)
            AppData.getInstance().setSSOSessionId(context, "s1")
            val preferences = PillPreferences()
            preferences.archived = "0"
            preferences.scheduleChoice = "undefined"
            preferences.dosageType = "custom"
            val pill = PillList()
            pill.pillId = "p1"
            pill.name = "Aspirin"
            pill.preferences = preferences
            PillDataAccess.database.insertRecord(context, "PILL", pill, "u1")
            PillDataAccess.database.insertRecord(context, "PILLPREFERENCE", pill, null)

            val detailIntent = Intent(context, MedicationDetailActivity::class.java).putExtra("pill_id", "p1")
            val detail = Robolectric.buildActivity(MedicationDetailActivity::class.java, detailIntent).setup().get()
            detail.binding.scheduleSection.editButton.performClick()
            val next = shadowOf(detail).nextStartedActivity
            assertEquals(ScheduleLoadingActivity::class.java.name, next.component!!.className)

            val loading = Robolectric.buildActivity(ScheduleLoadingActivity::class.java, next).setup().get()
            return loading.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT") as ScheduleFragment
        }
    }
}
