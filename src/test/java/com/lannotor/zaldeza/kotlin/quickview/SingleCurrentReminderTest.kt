package com.lannotor.zaldeza.kotlin.quickview

import android.app.AlarmManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import app.dao.PillDataAccess
import app.reminder.DrugListFragment
import app.ui.SnoozeDialogFragment
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.GreatJobAlertForTakenAllActivity
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The dose alarm's helper keeps the application it first saw (a device has one per process, a test run one per
// test), so the test that looks at the dose alarm runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(HostRunner::class)
class SingleCurrentReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main = shadowOf(Looper.getMainLooper())
    private lateinit var screen: ActivityController<SingleCurrentReminder>

    /** Of two doses due together, the one postponed is re-armed at its new time; the one taken earlier keeps the picked time. */
    @Test
    fun postponedDoseIsReArmedAndEarlierDoseKeepsThePickedTime() {
        val single = twoDosesDue()
        postpone(single, "p2")
        val postponedTo = PillDataAccess.loadDrug("p2").get_notifyAfter().gmtSeconds
        assertTrue(postponedTo >= ZaldezaTime.now().gmtSeconds + 14 * 60)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { it.triggerAtTime == postponedTo * 1000 })

        val picked = takeEarlier(single, "p1")
        PillDataAccess.database.rawQuery("SELECT LAST_TAKEN FROM PILL WHERE PILLID = ?", arrayOf("p1")).use {
            it.moveToFirst()
            assertEquals(AppUtils.unixSecondsToIso(ZaldezaDay.today().atLocalTime(picked).gmtSeconds.toString()), it.getString(0))
        }
        assertTrue(single.isFinishing)
    }

    /** After one dose is postponed, Skip asks first; its OK records the other dose skipped, and only that one. */
    @Test
    fun skipAfterAPostponeSkipsTheDoseLeft() {
        val single = twoDosesDue()
        postpone(single, "p2")
        single.binding.singleLayout.performClick()
        val asked = shadowOf(single).nextStartedActivityForResult
        val alert = Robolectric.buildActivity(ReminderAlertActivity::class.java, asked.intent).setup().get()
        alert.binding!!.executePendingBindings()
        alert.binding!!.snoozeButton.performClick()
        shadowOf(single).receiveResult(asked.intent, shadowOf(alert).resultCode, shadowOf(alert).resultIntent)
        main.idle()
        assertEquals(listOf("p1"), history("skipPill"))
    }

    /** Taking the last row's dose from its row, then the other one earlier, shows the great-job alert. */
    @Test
    fun takingTheLastDoseShowsGreatJob() {
        val single = twoDosesDue()
        row(single, "p2").binding.footerLayout.performClick()
        main.idle()
        assertEquals(listOf("p2"), history("takePill"))
        takeEarlier(single, "p1")
        assertEquals(GreatJobAlertForTakenAllActivity::class.java.name, shadowOf(single).nextStartedActivity.component?.className)
    }

    /** Turning the phone while the taken-earlier dialog is open keeps the screen; the dialog, whose answer has nowhere to go, closes. */
    @Test
    fun turningWithTheTakenEarlierDialogOpenKeepsTheScreen() {
        val single = twoDosesDue()
        row(single, "p1").binding.secondaryView.performClick()
        main.idle()
        val turned = screen.recreate().get()
        main.idle()
        assertNull(turned.supportFragmentManager.findFragmentByTag("taken_earlier_time"))
    }

    /** The member's two doses due now (Aspirin p1, Metformin p2), as a tap on the member in the current reminders hands them on. */
    private fun twoDosesDue(): SingleCurrentReminder {
        PillDataAccess.initialize(app)
        for (table in arrayOf("USER", "USERREMINDERS", "PILL", "PILLPREFERENCE", "PILL_SCHEDULE", "PILL_HISTORY", "HISTORY_PREFERENCE", "PASTREMINDERS", "LOG_ENTRY")) PillDataAccess.database.delete(table, null, null)
        Doses.dueNow(app)
        Doses.addDrug(app, "p2", "Metformin", "scheduled", null)
        ZaldezaRunTime.getInstance().proxyDrugs = AppUtils.getOverdueDrugs(app)
        screen = Robolectric.buildActivity(SingleCurrentReminder::class.java).setup()
        val single = screen.get()
        single.binding.executePendingBindings()
        val list = single.binding.reminderList
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return single
    }

    private fun row(single: SingleCurrentReminder, id: String) =
        single.binding.reminderList.findViewHolderForAdapterPosition(single.overDueAdapter.drugs.indexOfFirst { it?.guid == id }) as DrugListFragment.DrugViewHolder

    /** Postpones the dose by the first interval the snooze dialog offers. */
    private fun postpone(single: SingleCurrentReminder, id: String) {
        row(single, id).binding.infoLayout.performClick()
        main.idle()
        val snooze = single.supportFragmentManager.findFragmentByTag("fragment_edit_name") as SnoozeDialogFragment
        snooze.requireView().findViewById<View>(R.id.txtSnoozetimeOne).performClick()
        main.idle()
    }

    /** Marks the dose taken an hour ago (midnight just after midnight); returns the picked time. */
    private fun takeEarlier(single: SingleCurrentReminder, id: String): HourMinute {
        row(single, id).binding.secondaryView.performClick()
        main.idle()
        val now = ZaldezaTime.now().localHourMinute
        val picked = if (now.hour == 0) HourMinute(0, 0) else HourMinute(now.hour - 1, now.minute)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TimePicker>(R.id.postpone_time_picker)!!.apply { hour = picked.hour; minute = picked.minute }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        return picked
    }

    private fun history(operation: String): List<String> = PillDataAccess.database.rawQuery("SELECT PILLID FROM PILL_HISTORY WHERE OPERATION = ?", arrayOf(operation)).use {
        val ids = ArrayList<String>()
        while (it.moveToNext()) ids.add(it.getString(0))
        ids
    }
}
