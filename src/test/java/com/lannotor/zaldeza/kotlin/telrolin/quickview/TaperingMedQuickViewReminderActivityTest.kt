package com.lannotor.zaldeza.kotlin.telrolin.quickview

import android.content.ContentValues
import android.os.Looper
import app.dao.PillDataAccess
import com.lannotor.zaldeza.kotlin.telrolin.view.DoseRecordedActivity
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import host.Host
import org.kp.tpmg.mykpmeds.activation.activity.LoadingActivity
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Doses
import host.HostRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zaldeza.dose.DoseUtils

@RunWith(HostRunner::class)
class TaperingMedQuickViewReminderActivityTest {
    /** An overdue as-needed drug is listed on the quick view; its Record opens the recording screen, whose Record dose reaches the server. */
    @Test
    fun quickViewListsTheOverdueDrugAndRecordsItsDose() {
        val context = RuntimeEnvironment.getApplication()
        Doses.seed(context, "asNeededWithAlert", ZaldezaTime.now().gmtSeconds - 600)
        PillDataAccess.database.update("PILLPREFERENCE", ContentValues().apply { put("scheduledFrequency", "BEG") }, "PILLID = ?", arrayOf("p1"))
        DoseUtils.updateOverdueTelroLin(context)
        val quickView = Robolectric.buildActivity(TaperingMedQuickViewReminderActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("p1"), quickView.adapter.drugs.filter { !it.isTempHeadr }.map { it.guid })

        // The row's Record button hands its drug to the quick view as a type-two details click.
        quickView.viewModel.detailsTypeTwoClicked.value = quickView.adapter.drugs[1]
        shadowOf(Looper.getMainLooper()).idle()
        val recording = shadowOf(quickView).nextStartedActivity
        assertEquals(TaperingMedDetailsActivity::class.java.name, recording.component?.className)
        assertEquals("p1", recording.getStringExtra("pill_id"))
        assertEquals(2, recording.getIntExtra("launch_type", -1))
        assertTrue(recording.getBooleanExtra("isFromQuickView", false))

        // Its Record dose posts the pill action to the app server, writes the dose's history event and shows the recorded screen.
        Host.start()
        try {
            val screen = Robolectric.buildActivity(TaperingMedDetailsActivity::class.java, recording).setup().get()
            screen.binding.setAlertButton.performClick()
            assertEquals(LoadingActivity::class.java.name, Host.runUntilNext(screen, 10000)?.component?.className)
            assertEquals(DoseRecordedActivity::class.java.name, Host.runUntilNext(screen, 10000)?.component?.className)
            assertEquals(listOf("p1"), Host.servers.pillActions.map { it.get("pillId").asString })
            assertEquals(1, PillDataAccess.getRecentAsNeededHistory("p1").size)
        } finally {
            Host.stop()
        }
    }
}
