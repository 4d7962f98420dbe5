package com.lannotor.zaldeza.android

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import app.dao.PillDataAccess
import app.listeners.BaseStateActivity
import app.listeners.ClickListener
import app.ui.ScheduleViewModel
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug

/**
 * Picks the medications of one member ("userId", the primary member when absent) that a schedule
 * covers; "selectedDrugGuids" holds the ones already in it. Save hands the picked drugs to the
 * wizard's view model.
 */
class AddMedicationsForScheduleActivity : BaseStateActivity() {
    lateinit var scheduleViewModel: ScheduleViewModel
    @JvmField
    var medications: List<Drug> = ArrayList()
    @JvmField
    var selectedDrugGuids = ArrayList<String>()
    @JvmField
    var selectedDrugs: List<Drug>? = null
    @JvmField
    var saveInProgress = false
    @JvmField
    var saveDelay = 0
    @JvmField
    var hasScheduledTimes = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_medications_for_schedule)
        scheduleViewModel = wizardViewModel ?: ViewModelProvider(this).get(ScheduleViewModel::class.java)
        PillDataAccess.initialize(this)
        val userId = intent.getStringExtra("userId") ?: PillDataAccess.getPrimaryUserId()
        medications = PillDataAccess.getDrugs(listOf(userId))
        intent.getStringArrayListExtra("selectedDrugGuids")?.let { selectedDrugGuids.addAll(it) }
        val list = findViewById<ListView>(R.id.medication_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice,
            medications.map { it.name })
        medications.forEachIndexed { i, drug -> list.setItemChecked(i, drug.guid in selectedDrugGuids) }
        list.setOnItemClickListener { _, _, position, _ ->
            val guid = medications[position].guid
            if (list.isItemChecked(position)) selectedDrugGuids.add(guid) else selectedDrugGuids.remove(guid)
        }
        findViewById<View>(R.id.no_medications_text).visibility =
            if (medications.isEmpty()) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.save_medications_button).setOnClickListener(ClickListener(this, 0))
    }

    companion object {
        /** The schedule wizard's view model, set as the wizard opens this screen, so that Save hands the picks to it. */
        @JvmField var wizardViewModel: ScheduleViewModel? = null
    }
}
