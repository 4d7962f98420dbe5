package com.lannotor.zaldeza.android

import androidx.recyclerview.widget.RecyclerView
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import com.lannotor.zaldeza.model.ZaldezaTime
import home.tapering.TaperingMedListAdapter
import host.Host
import host.HostRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import standin.PingServer

/** Apart from HomeAsNeededCardTest, since the tests of one class share the app's database. */
@RunWith(HostRunner::class)
class IntervalAlertBeforeTheFirstDoseTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /** The state download gives an interval alert due in an hour and no dose yet; a tap on its row on home opens its alert screen. */
    @Test
    fun rowOfAnIntervalAlertWithNoDoseOpensItsAlertScreen() {
        val member = PingServer.guid("anfirst")
        val now = ZaldezaTime.now().gmtSeconds
        Host.servers.members[member] = mapOf("userId" to member, "firstName" to "anfirst", "userType" to "primary", "enabled" to "Y",
            "pillList" to listOf(mapOf("pillId" to "p9", "name" to "Ibuprofen", "dayperiod" to "1", "start" to (now - 86400L).toString(),
                "interval" to "14400", "notify_after" to (now + 3600L).toString(),
                "preferences" to mapOf("dosageType" to "custom", "scheduleChoice" to "asNeededWithAlert", "scheduleFrequency" to "REC"))))
        val home = Host.signedInHome("anfirst", "secret1")
        val rows = home.findViewById<RecyclerView>(R.id.rv_tapering_meds)
        assertTrue(Host.runServicesUntil({ rows.findViewHolderForAdapterPosition(0) != null }, 10000))

        (rows.findViewHolderForAdapterPosition(0) as TaperingMedListAdapter.TaperingViewHolder).binding.infoLayout.performClick()
        val next = Host.runUntilNext(home, 5000)!!
        assertEquals(3, next.getIntExtra("launch_type", -1))
        val alert = Host.start(next) as TaperingMedDetailsActivity
        assertFalse(alert.isFinishing)
        assertEquals("", alert.binding.lastTakenText.text.toString())
    }
}
