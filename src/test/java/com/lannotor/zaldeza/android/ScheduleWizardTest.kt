package com.lannotor.zaldeza.android

import android.os.Looper
import android.view.View
import android.widget.ListView
import app.dao.PillDataAccess
import app.listeners.DrugListAdapter
import com.lannotor.mymeds.R
import host.Host
import host.HostRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.model.User
import org.robolectric.Shadows.shadowOf
import standin.PingServer

/** The schedule wizard that the drawer's Medication reminders opens (one sign-in a class: a run signs in once). */
@RunWith(HostRunner::class)
class ScheduleWizardTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /**
     * A member who signed in with two medicines from the state download opens the wizard from the drawer, under the
     * member, and picks both in Select medications: the wizard lists both, and a daily time saved is both's schedule.
     */
    @Test
    fun pickedMedicinesAreListedAndScheduled() {
        val member = PingServer.guid("wizard")
        Host.servers.members[member] = mapOf("userId" to member, "firstName" to "wizard", "userType" to "primary", "enabled" to "Y",
            "pillList" to listOf("p7" to "Lisinopril", "p8" to "Metformin").map { (id, name) ->
                mapOf("pillId" to id, "name" to name, "preferences" to mapOf("dosageType" to "custom")) })
        val home = Host.signedInHome("wizard", "secret1") as HomeContainerActivity
        while (shadowOf(home).nextStartedActivity != null) continue
        home.selectItem(HomeContainerActivity.DrawerItem.MEDICATION_REMINDERS.ordinal)
        val loading = Host.start(shadowOf(home).nextStartedActivity) as ScheduleLoadingActivity
        val schedule = loading.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT") as ScheduleFragment
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        assertEquals(1, schedule.binding.typeSpinner.count)
        assertEquals(member, (schedule.binding.typeSpinner.selectedItem as User).userId)
        assertEquals(View.VISIBLE, schedule.binding.toggleLayout.visibility)

        schedule.binding.primaryButton.performClick()
        val pick = Host.start(shadowOf(loading).nextStartedActivity) as AddMedicationsForScheduleActivity
        val list = pick.findViewById<ListView>(R.id.medication_list)
        for (i in 0 until list.count) list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i))
        pick.findViewById<View>(R.id.save_medications_button).performClick()
        Host.runServicesUntil({ schedule.binding.reminderList.childCount >= 2 }, 10000)
        assertEquals(listOf("Lisinopril", "Metformin"), (schedule.binding.reminderList.adapter as DrugListAdapter).drugs!!.map { it!!.name }.sorted())
        assertEquals(2, schedule.binding.reminderList.childCount)
        assertEquals(View.GONE, schedule.binding.toggleLayout.visibility)

        schedule.binding.tertiaryButton.performClick()
        main.idle()
        schedule.reminderTimeFragment.binding.mreminderTriangle.performClick()
        main.idle()
        schedule.binding.actionLabel.performClick()
        Host.runServicesUntil({ scheduledAtEight().size >= 2 }, 20000)
        assertEquals(listOf("p7", "p8"), scheduledAtEight())
    }

    /** The medicines that PILL_SCHEDULE holds at 08:00. */
    private fun scheduledAtEight(): List<String> =
        PillDataAccess.database.rawQuery("SELECT PILLID FROM PILL_SCHEDULE WHERE PILLTIME = '08:00' ORDER BY PILLID").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
}
