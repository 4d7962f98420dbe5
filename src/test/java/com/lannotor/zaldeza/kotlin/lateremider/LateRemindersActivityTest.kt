package com.lannotor.zaldeza.kotlin.lateremider

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.PillDataAccess
import app.database.PillRepository
import app.home.ui.HomeCardAdapter
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.home.LateRemindersHomeCard
import com.lannotor.zaldeza.android.HomeContainerActivity
import host.Doses
import host.Host
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class LateRemindersActivityTest {

    /** A dose left unanswered past its window (the member has no second reminder) is kept as a past reminder, shown on the home's late card (whose detail names it) and listed as late under the member's name; the detail's Taken all records it. */
    @Test
    fun unansweredDoseIsKeptAsPastReminderAndListedLate() {
        val app = RuntimeEnvironment.getApplication()
        Doses.dueNow(app)
        val home = Host.start(Intent(app, HomeContainerActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PillRepository.hasPastReminders("p1"))
        val cards = (home.findViewById<RecyclerView>(R.id.home_cards).adapter as HomeCardAdapter).items
        assertEquals(listOf("Aspirin"), cards.filterIsInstance<LateRemindersHomeCard>().single().lateDrugs!!.map { it.name })
        home.findViewById<RecyclerView>(R.id.home_cards).findViewHolderForAdapterPosition(cards.indexOfFirst { it is LateRemindersHomeCard })!!.itemView.performClick()
        val detail = Host.start(Host.parcelled(shadowOf(home).nextStartedActivityForResult.intent))
        assertTrue(Host.screen(detail), Host.screen(detail).contains("Aspirin, ${detail.getString(R.string.skipped_all)}, ${detail.getString(R.string.taken_all)}]"))

        val late = Robolectric.buildActivity(LateRemindersActivity::class.java).setup().get()
        assertEquals(listOf("Aspirin"), late.drugList.map { it.name })
        assertEquals("1", late.binding.countView.text.toString())
        assertEquals("Ann", (late.binding.listView.expandableListAdapter.getGroupView(0, false, null, late.binding.listView) as TextView).text.toString())
        detail.findViewById<ViewGroup>(R.id.card_footer).getChildAt(1).performClick()
        assertTrue(Host.runServicesUntil({ detail.isFinishing && PillDataAccess.getTakenCountToday("p1") == 1 }, 10000))
    }
}
