package app.util3

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dao.PillDataAccess
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.android.MedicationDetailActivity
import com.lannotor.zaldeza.android.ScheduleFragment
import com.lannotor.zaldeza.android.ScheduleLoadingActivity
import com.lannotor.zaldeza.model.ZaldezaTime
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import host.Host
import host.HostRunner
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class StateUpdateListenerTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * A member who signed in adds a medicine and saves a daily reminder from its detail: the day's schedule lists it, the
     * dose alarm's notification tells its time, and its Taken is listed in the history.
     */
    @Test
    fun savedScheduleArmsTheReminderWhoseTakenDoseIsListed() {
        val context = RuntimeEnvironment.getApplication()
        val home = Host.signedInHome("rlopez", "secret9") as HomeContainerActivity
        home.selectItem(HomeContainerActivity.DrawerItem.MEDICATIONS.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.fragment_druglist_add_medication).performClick()
        val add = Host.start(shadowOf(home).nextStartedActivity) as AddOrEditMedicationActivity
        add.binding.doseEdit.setText("Metformin")
        add.binding.saveButton.performClick()
        val pillId = PillDataAccess.database.rawQuery("SELECT PILLID FROM PILL WHERE PILLNAME = 'Metformin'").use { it.moveToFirst(); it.getString(0) }

        val main = shadowOf(Looper.getMainLooper())
        val detail = Robolectric.buildActivity(MedicationDetailActivity::class.java, Intent(context, MedicationDetailActivity::class.java).putExtra("pill_id", pillId)).setup()
        detail.get().binding.scheduleSection.editButton.performClick()
        val loading = Robolectric.buildActivity(ScheduleLoadingActivity::class.java, shadowOf(detail.get()).nextStartedActivity).setup()
        val schedule = loading.get().supportFragmentManager.findFragmentByTag("TAG_FRAGMENT") as ScheduleFragment
        schedule.binding.tertiaryButton.performClick()
        main.idle()
        val times = schedule.reminderTimeFragment
        times.binding.mreminderTriangle.performClick()
        main.idle()
        times.binding.mrcLayoutAction.findViewById<View>(R.id.reminder_time).performClick()
        main.idle()
        val due = ZaldezaTime((ZaldezaTime.now().containingMinute + if (ZaldezaTime.now().gmtSeconds % 60 < 30) 1 else 2) * 60)
        val picker = ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        picker.updateTime(due.localHourMinute.hour, due.localHourMinute.minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        schedule.binding.actionLabel.performClick()
        val end = System.currentTimeMillis() + 10000
        while (ShadowDialog.getLatestDialog() == picker && System.currentTimeMillis() < end) {
            main.idleFor(Duration.ofMillis(100))
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single { it.triggerAtTime == due.gmtSeconds * 1000 }
        home.selectItem(HomeContainerActivity.DrawerItem.DAILY_SCHEDULE.ordinal)
        while (!Host.screen(home).contains("Metformin") && System.currentTimeMillis() < end + 10000) {
            main.idleFor(Duration.ofMillis(100))
        }
        assertTrue(Host.screen(home), Host.screen(home).contains("Metformin"))

        // The member's sync sends the change, and the member leaves the app.
        StateDownloadIntentService.uploadLogEntries(context)
        generateSequence { shadowOf(context).nextStartedService }.forEach {
            Robolectric.buildIntentService(StateDownloadIntentService::class.java, it).create().handleIntent()
        }
        loading.pause().stop()
        detail.pause().stop()

        Thread.sleep(maxOf(0, due.gmtSeconds * 1000 - System.currentTimeMillis()))
        alarms.fireAlarm(alarm)
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        while (manager.getNotification(due.gmtSeconds.toInt()) == null && System.currentTimeMillis() < due.gmtSeconds * 1000 + 20000) {
            main.idle()
            Thread.sleep(50)
        }
        val notification = manager.getNotification(due.gmtSeconds.toInt())
        assertEquals(context.getString(R.string.reminder_notification_message, SimpleDateFormat("h:mm a").format(Date(due.gmtSeconds * 1000))),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Taken", "Skipped"), notification.actions.map { it.title.toString() })
        notification.actions[0].actionIntent.send()
        while (PillDataAccess.getTakenCountToday(pillId) == 0 && System.currentTimeMillis() < due.gmtSeconds * 1000 + 30000) {
            main.idle()
            Thread.sleep(50)
        }
        assertEquals(1, PillDataAccess.getTakenCountToday(pillId))

        home.selectItem(HomeContainerActivity.DrawerItem.HISTORY.ordinal)
        main.idle()
        val list = home.findViewById<RecyclerView>(R.id.historyRecyclerView)
        while (list.adapter == null && System.currentTimeMillis() < due.gmtSeconds * 1000 + 35000) {
            main.idle()
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertTrue(Host.screen(home).contains("Metformin"))
    }
}
