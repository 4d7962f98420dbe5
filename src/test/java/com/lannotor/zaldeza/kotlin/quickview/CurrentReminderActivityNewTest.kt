package com.lannotor.zaldeza.kotlin.quickview

import android.content.ContentValues
import android.os.Looper
import app.dao.PillDataAccess
import app.util3.AppUtils
import app.util3.NotificationUtil
import com.lannotor.zaldeza.android.ReminderContainerActivity
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class CurrentReminderActivityNewTest {

    /** The in-app reminder for a due dose opens the current-reminder screen, whose Take all records the dose. */
    @Test
    fun takeAllRecordsTheDueDose() {
        val app = RuntimeEnvironment.getApplication()
        Doses.dueNow(app)
        PillDataAccess.database.insert("USERPREFERENCE", ContentValues().apply { put("USERID", "u1"); put("SECONDARYREMINDERPERIODSECS", "3600") })
        AppUtils.refreshReminders(app, AppUtils.getOverdueDrugs(app))
        NotificationUtil.showReminderDialog(app)
        val container = Robolectric.buildActivity(ReminderContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = Robolectric.buildActivity(CurrentReminderActivityNew::class.java, shadowOf(container).nextStartedActivity).setup().get()
        screen.binding.bottomLayout.performClick()
        val end = System.currentTimeMillis() + 10000
        while (PillDataAccess.getTakenCountToday("p1") == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(1, PillDataAccess.getTakenCountToday("p1"))
    }
}
