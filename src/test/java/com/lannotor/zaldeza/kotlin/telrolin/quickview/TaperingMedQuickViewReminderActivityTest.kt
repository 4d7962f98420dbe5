package com.lannotor.zaldeza.kotlin.telrolin.quickview

import android.app.Activity
import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dao.PillDataAccess
import app.databinding.CardDetailBinding2
import app.databinding.DrugDetailBindingBase
import app.databinding.ReminderSingleMedDetailBaseBinding
import app.home.ui.HomeCardAdapter
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.AsNeededDrugAddedInTheAppTest
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.android.home.ViewReminderCard
import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler
import com.lannotor.zaldeza.kotlin.telrolin.view.DoseRecordedActivity
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import host.Host
import host.HostRunner
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.activity.LoadingActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zaldeza.dose.DoseUtils

@RunWith(HostRunner::class)
class TaperingMedQuickViewReminderActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * A member who signed in turns quick view on from home's card. With the app in the background, the
     * alarm of the member's due as-needed alert posts its notification, whose tap opens Splash and then
     * the quick view listing the drug by name. The row's tap opens the drug's detail, whose name, dose, member and
     * alert time show on the screen; its Record, on the screen, opens the recording screen, whose one Record dose,
     * on the screen too, reaches the server and shows "Dose recorded" until OK. With quick view turned off, the same
     * tap goes on to the automatic sign-in.
     */
    @Test
    fun alertNotificationOpensTheQuickViewWhileItIsOn() {
        AsNeededDrugAddedInTheAppTest.downloadsDueAlert("qvmember")
        val home = Host.signedInHome("qvmember", "secret1")
        val alertTime = PillDataAccess.loadDrug("p9")._notifyAfter.gmtSeconds

        setQuickView(home, true)
        Instrumentation().callActivityOnPause(home) // the member leaves the app
        val quickView = Robolectric.buildActivity(TaperingMedQuickViewReminderActivity::class.java, tapAlertNotification(alertTime)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("p9"), quickView.get().adapter.drugs.filter { !it.isTempHeadr }.map { it.guid })

        val row = DataBindingUtil.getBinding<DrugDetailBindingBase>(quickView.get().binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals("Ibuprofen", row.notesView.text.toString())
        row.footerLayout.performClick()
        val detail = Host.start(shadowOf(quickView.get()).nextStartedActivity)
        val shown = DataBindingUtil.getBinding<ReminderSingleMedDetailBaseBinding>(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val time = DoseUtils.formatEpochAsDateTime(detail, alertTime.toString(), false)!!
        for ((view, text) in listOf(shown.mNameText to "Ibuprofen", shown.mStrengthText to "200 mg", shown.mTimeText to "qvmember", shown.mToolbar.dateTimeText to time)) {
            assertEquals(text, view.text.toString())
            assertTrue(text, onScreen(view))
        }

        val record = row.skipButton
        assertTrue(onScreen(record))
        record.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recording = shadowOf(quickView.get()).nextStartedActivity
        assertEquals(TaperingMedDetailsActivity::class.java.name, recording.component?.className)
        assertEquals("p9", recording.getStringExtra("pill_id"))
        assertEquals(2, recording.getIntExtra("launch_type", -1))
        assertTrue(recording.getBooleanExtra("isFromQuickView", false))
        val screen = Robolectric.buildActivity(TaperingMedDetailsActivity::class.java, recording).setup()
        forgetStartedScreens()
        val recordDose = screen.get().getString(R.string.record_dose)
        assertEquals(1, buttons(screen.get().window.decorView).count { it.isShown && it.text.toString() == recordDose })
        assertTrue(onScreen(screen.get().binding.setAlertButton))
        screen.get().binding.setAlertButton.performClick()
        assertEquals(LoadingActivity::class.java.name, Host.runUntilNext(screen.get(), 10000)?.component?.className)
        val recorded = Host.runUntilNext(screen.get(), 10000)
        assertEquals(DoseRecordedActivity::class.java.name, recorded?.component?.className)
        assertEquals(listOf("p9"), Host.servers.pillActions.map { it.get("pillId").asString })
        val confirmation = Robolectric.buildActivity(DoseRecordedActivity::class.java, recorded).setup().get()
        assertTrue(Host.screen(confirmation).contains(confirmation.getString(R.string.dose_recorded)))
        buttons(confirmation.window.decorView).single { it.isShown && it.text.toString() == confirmation.getString(R.string._ok) }.performClick()
        assertTrue(confirmation.isFinishing)

        setQuickView(home, false)
        screen.pause().stop()
        quickView.pause().stop()
        assertEquals(AutoSignInSplashActivity::class.java.name, tapAlertNotification(alertTime).component?.className)
    }

    /** On the detail of home's quick view card, the member turns quick view on or off. */
    private fun setQuickView(home: Activity, on: Boolean) {
        val cards = home.findViewById<RecyclerView>(R.id.home_cards)
        val position = (cards.adapter as HomeCardAdapter).items.indexOfFirst { it is ViewReminderCard }
        shown(cards, position).itemView.performClick()
        val detail = Host.start(shadowOf(home).nextStartedActivityForResult.intent)
        val binding = DataBindingUtil.getBinding<CardDetailBinding2>(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val button = if (on) binding.secondaryButton else binding.primaryButton
        assertEquals(detail.getString(if (on) R.string._on else R.string._off), button.text.toString())
        button.performClick()
        assertTrue(detail.isFinishing)
    }

    /** Whether the view lies whole within its window, where the member can see and reach it. */
    private fun onScreen(view: View): Boolean {
        val visible = Rect()
        return view.getGlobalVisibleRect(visible) && visible.height() == view.height && visible.width() == view.width
    }

    /** The buttons in the view's tree. */
    private fun buttons(view: View): List<Button> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else listOfNotNull(view as? Button)

    /** Robolectric keeps the screens started so far (some twice); the next ones are read after these. */
    private fun forgetStartedScreens() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
    }

    /** The list's row at the position, once the list has laid it out. */
    private fun shown(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        var row: RecyclerView.ViewHolder? = null
        Host.runServicesUntil({ list.scrollToPosition(position); row = list.findViewHolderForAdapterPosition(position); row != null }, 5000)
        return row!!
    }

    /** The alarm of the alert due at the time fires; the member taps its notification; returns the screen that Splash opens. */
    private fun tapAlertNotification(alertTime: Long): Intent {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        manager.cancelAll()
        app.sendBroadcast(Intent(app, TelroLinAlarmHandler::class.java)
            .putExtra("TaperingMed_Notification_BUNDLE", Bundle().apply { putSerializable("TaperingMed Notification ID", alertTime.toString()) }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        forgetStartedScreens()
        shadowOf(manager).allNotifications.single().contentIntent.send()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(Splash::class.java.name, splash.component?.className)
        return Host.runUntilNext(Host.start(splash), 20000)!!
    }
}
