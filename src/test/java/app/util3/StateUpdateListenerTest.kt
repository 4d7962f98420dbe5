package app.util3

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dao.PillDataAccess
import app.dialogs.PrefsHelper
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.android.MedicationDetailActivity
import com.lannotor.zaldeza.android.ScheduleFragment
import com.lannotor.zaldeza.android.ScheduleLoadingActivity
import com.lannotor.zaldeza.database.model.PillList
import com.lannotor.zaldeza.database.model.PillPreferences
import com.lannotor.zaldeza.model.ZaldezaTime
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import host.Host
import host.HostRunner
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.User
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

    /** A daily reminder saved from the drug's detail arms the dose alarm; its reminder's Taken is listed in the history. */
    @Test
    fun savedScheduleArmsTheReminderWhoseTakenDoseIsListed() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PillDataAccess.initialize(context)
        val user = User()
        user.userId = "u1"
        user.userType = "primary"
        user.firstName = "Ann"
        user.enabled = "Y"
        PillDataAccess.database.insertRecord(context, "USER", user, null)
        PillDataAccess.database.insertRecord(context, "USERREMINDERS", user, null)
        AppData.getInstance().setSSOSessionId(context, "s1")
        PrefsHelper.getInstance(context).putString("zaldezaNonSecureBaseURL", AppUtils.getConfigValue("wsNonSecuredBaseURL"), false)
        val pill = PillList()
        pill.pillId = "p1"
        pill.name = "Metformin"
        pill.preferences = PillPreferences().apply { archived = "0"; scheduleChoice = "undefined"; dosageType = "custom" }
        PillDataAccess.database.insertRecord(context, "PILL", pill, "u1")
        PillDataAccess.database.insertRecord(context, "PILLPREFERENCE", pill, null)

        val main = shadowOf(Looper.getMainLooper())
        val detail = Robolectric.buildActivity(MedicationDetailActivity::class.java, Intent(context, MedicationDetailActivity::class.java).putExtra("pill_id", "p1")).setup()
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
        assertEquals(listOf("Taken", "Skipped"), notification.actions.map { it.title.toString() })
        notification.actions[0].actionIntent.send()
        while (PillDataAccess.getTakenCountToday("p1") == 0 && System.currentTimeMillis() < due.gmtSeconds * 1000 + 30000) {
            main.idle()
            Thread.sleep(50)
        }
        assertEquals(1, PillDataAccess.getTakenCountToday("p1"))

        val home = Robolectric.buildActivity(HomeContainerActivity::class.java).setup().get()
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
