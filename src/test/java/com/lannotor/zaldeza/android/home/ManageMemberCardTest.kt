package com.lannotor.zaldeza.android.home

import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.database.PillRepository
import app.databinding.ManageMemberCardBinding
import app.home.ui.HomeCardAdapter
import com.lannotor.mymeds.R
import host.Host
import host.HostRunner
import java.util.concurrent.ConcurrentHashMap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.PingServer

@RunWith(HostRunner::class)
class ManageMemberCardTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * A member signs in and the state download brings her and her family member; home's manage-members card lists
     * both, checked, with Save on. With the family member unchecked, Save turns his reminders off, keeps hers on
     * and sends the update to the service.
     */
    @Test
    fun savedSelectionTurnsTheFamilyMembersRemindersOff() {
        val primary = PingServer.guid("mmona")
        Host.servers.members[primary] = mapOf("userId" to primary, "firstName" to "Mona", "userType" to "primary", "enabled" to "Y")
        Host.servers.members["pia"] = mapOf("userId" to "pia", "firstName" to "Pia", "userType" to "proxy", "enabled" to "Y")
        Host.servers.memberPreferences.computeIfAbsent(primary) { ConcurrentHashMap() }["pia"] = ConcurrentHashMap()
        val home = Host.signedInHome("mmona", "secret1")
        assertTrue(Host.runServicesUntil({ reminders("pia") == "Y" }, 10000))

        val cards = home.findViewById<RecyclerView>(R.id.home_cards)
        var card: RecyclerView.ViewHolder? = null
        assertTrue(Host.runServicesUntil({
            val position = (cards.adapter as HomeCardAdapter).items.indexOfFirst { it is ManageMemberCard }
            cards.scrollToPosition(position)
            card = cards.findViewHolderForAdapterPosition(position)
            card != null
        }, 10000))
        while (shadowOf(home).nextStartedActivityForResult != null) continue // screens started earlier; the card's is read after them
        card!!.itemView.performClick()
        val detail = Host.start(shadowOf(home).nextStartedActivityForResult.intent)
        shadowOf(Looper.getMainLooper()).idle()
        val list = detail.findViewById<RecyclerView>(R.id.membersRecyclerView)
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Mona", "Pia"), rows.map { it.findViewById<TextView>(R.id.txtViewUserName).text.toString() })
        assertTrue(rows.all { it.findViewById<CheckBox>(R.id.chkbxUserNames).isChecked })
        val save = DataBindingUtil.getBinding<ManageMemberCardBinding>(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.actionButton
        assertTrue(save.isEnabled)

        rows[1].findViewById<CheckBox>(R.id.chkbxUserNames).performClick()
        save.performClick()
        assertEquals("N", reminders("pia"))
        assertEquals("Y", reminders(primary))
        assertTrue(Host.runServicesUntil({ Host.servers.memberMedications[primary] == "Y" }, 10000))
    }

    /** The member's reminders switch as USERREMINDERS holds it. */
    private fun reminders(userId: String): String? =
        PillRepository.database.rawQuery("SELECT REMINDERS FROM USERREMINDERS WHERE USERID = ?", arrayOf(userId)).use { if (it.moveToFirst()) it.getString(0) else null }
}
