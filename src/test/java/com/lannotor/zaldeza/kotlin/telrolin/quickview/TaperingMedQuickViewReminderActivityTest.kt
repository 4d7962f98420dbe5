package com.lannotor.zaldeza.kotlin.telrolin.quickview

import android.os.Looper
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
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
    /** An overdue as-needed drug is listed on the quick view; its Record opens the recording screen for it. */
    @Test
    fun quickViewListsTheOverdueDrugAndOpensItsRecording() {
        val context = RuntimeEnvironment.getApplication()
        Doses.seed(context, "asNeededWithAlert", ZaldezaTime.now().gmtSeconds - 600)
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
    }
}
