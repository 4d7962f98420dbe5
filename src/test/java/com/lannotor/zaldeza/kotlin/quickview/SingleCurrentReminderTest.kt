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
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Doses
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class SingleCurrentReminderTest {

    /** Of two doses due together, the one postponed is re-armed at its new time; the one taken earlier keeps the picked time. */
    @Test
    fun postponedDoseIsReArmedAndEarlierDoseKeepsThePickedTime() {
        val app = RuntimeEnvironment.getApplication()
        Doses.dueNow(app)
        Doses.addDrug(app, "p2", "Metformin", "scheduled", null)
        val main = shadowOf(Looper.getMainLooper())
        // The member's doses due now, as a tap on the member in the current reminders hands them on.
        ZaldezaRunTime.getInstance().proxyDrugs = AppUtils.getOverdueDrugs(app)
        val single = Robolectric.buildActivity(SingleCurrentReminder::class.java).setup().get()
        single.binding.executePendingBindings()
        val list = single.binding.reminderList
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        fun row(id: String) = list.findViewHolderForAdapterPosition(single.overDueAdapter.drugs.indexOfFirst { it?.guid == id }) as DrugListFragment.DrugViewHolder

        row("p2").binding.infoLayout.performClick()
        main.idle()
        val snooze = single.supportFragmentManager.findFragmentByTag("fragment_edit_name") as SnoozeDialogFragment
        snooze.requireView().findViewById<View>(R.id.txtSnoozetimeOne).performClick()
        main.idle()
        val postponedTo = PillDataAccess.loadDrug("p2").get_notifyAfter().gmtSeconds
        assertTrue(postponedTo >= ZaldezaTime.now().gmtSeconds + 14 * 60)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { it.triggerAtTime == postponedTo * 1000 })

        row("p1").binding.secondaryView.performClick()
        main.idle()
        val now = ZaldezaTime.now().localHourMinute
        val picked = if (now.hour == 0) HourMinute(0, 0) else HourMinute(now.hour - 1, now.minute)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TimePicker>(R.id.postpone_time_picker)!!.apply { hour = picked.hour; minute = picked.minute }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        PillDataAccess.database.rawQuery("SELECT LAST_TAKEN FROM PILL WHERE PILLID = ?", arrayOf("p1")).use {
            it.moveToFirst()
            assertEquals(AppUtils.unixSecondsToIso(ZaldezaDay.today().atLocalTime(picked).gmtSeconds.toString()), it.getString(0))
        }
        assertTrue(single.isFinishing)
    }
}
