package com.lannotor.zaldeza.android.home

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dao.PillDataAccess
import app.databinding.CurrentReminderCardBinding2
import app.home.ui.HomeCardAdapter
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.ZaldezaTime
import host.Host
import host.HostRunner
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.PingServer

@RunWith(HostRunner::class)
class CurrentReminderCardTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * A member signs in and the state download brings a dose due this minute; home's card of that reminder opens
     * its detail, which names the drug, and the detail's Taken records the dose.
     */
    @Test
    fun detailOfTheDueReminderTakesTheDose() {
        val member = PingServer.guid("cardtake")
        val now = ZaldezaTime.now()
        Host.servers.members[member] = mapOf("userId" to member, "firstName" to "Cara", "userType" to "primary", "enabled" to "Y",
            "pillList" to listOf(mapOf("pillId" to "p1", "name" to "Aspirin", "dayperiod" to "1", "start" to (now.gmtSeconds - 86400L).toString(),
                "schedule" to listOf(String.format(Locale.US, "%02d%02d", now.localHourMinute.hour, now.localHourMinute.minute)),
                "preferences" to mapOf("scheduleChoice" to "scheduled", "dosageType" to "custom", "customDescription" to "1 tablet"))))
        val home = Host.signedInHome("cardtake", "secret1")
        val cards = home.findViewById<RecyclerView>(R.id.home_cards)
        assertTrue(Host.runServicesUntil({ (cards.adapter as HomeCardAdapter).items.first() is CurrentReminderCard && cards.findViewHolderForAdapterPosition(0) != null }, 10000))

        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Host.start(shadowOf(home).nextStartedActivityForResult.intent)
        val binding = DataBindingUtil.getBinding<CurrentReminderCardBinding2>(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("Aspirin", binding.titleText.text.toString())
        listOf(binding.skipButton, binding.takeButton).single { it.text.toString() == detail.getString(R.string.taken) }.performClick()
        assertTrue(Host.runServicesUntil({ PillDataAccess.getTakenCountToday("p1") == 1 }, 10000))
    }
}
