package com.lannotor.zaldeza.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lannotor.mymeds.R
import host.Host
import host.HostRunner
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class AsNeededInfoPopupTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * A member signs in with an as-needed medicine whose alert is set, from the state download, and opens its
     * detail: the schedule's footer pops up what taking it as needed means, and closing that hides the footer's
     * text; the actions row pops up what its alert does.
     */
    @Test
    fun scheduleInfoPopsUpAboutTakingAsNeededAndTheAlert() {
        AsNeededDrugAddedInTheAppTest.downloadsDueAlert("aninfo")
        Host.signedInHome("aninfo", "secret1")
        val detail = Host.start(Intent(RuntimeEnvironment.getApplication(), MedicationDetailActivity::class.java).putExtra("pill_id", "p9")) as MedicationDetailActivity
        val section = detail.binding.scheduleSection
        assertTrue(section.footerText.isShown && section.actionsLayout.isShown)

        section.footerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(detail.popupWindow.isShowing)
        assertEquals(detail.getString(R.string.take_as_needed), detail.popupWindow.contentView.findViewById<TextView>(R.id.header_txt).text.toString())
        detail.popupWindow.dismiss()
        assertEquals(View.GONE, section.footerText.visibility)

        section.actionsLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(detail.popupWindow.isShowing)
        assertEquals(detail.getString(R.string.as_needed_medication_alert), detail.popupWindow.contentView.findViewById<TextView>(R.id.header_txt).text.toString())
    }
}
