package com.lannotor.zaldeza.kotlin.lateremider

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.d_2
import app.core.DispatchRunnable
import app.databinding.LateReminderDetailBinding
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import reminder.ui.DrugDetailListener
import reminder.ui.DrugListAdapter
import java.util.concurrent.Executors

/**
 * The late doses of one reminder time, handed over in ZaldezaRunTime's proxy drugs: take them all
 * or skip them all.
 */
class LateReminderDetail : PushNotificationActivity() {
    @JvmField val activity: PushNotificationActivity = this
    @JvmField var drugList: ArrayList<Drug> = ArrayList()
    lateinit var binding: LateReminderDetailBinding
    lateinit var listAdapter: DrugListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.late_reminder_detail_list)
        binding.setReminderDetail(this)
        drugList = ArrayList(ZaldezaRunTime.getInstance().proxyDrugs ?: emptyList())
        listAdapter = DrugListAdapter(drugList, ViewModelProvider(this)[DrugDetailListener::class.java])
        binding.setViewModel(listAdapter)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = listAdapter
        binding.mSecondaryButton.setOnClickListener {
            Executors.newSingleThreadExecutor().also { it.execute(DispatchRunnable(5, ArrayList<Drug>(), this)) }.shutdown()
        }
        binding.mPrimaryButton.setOnClickListener {
            Executors.newSingleThreadExecutor().also { it.execute(d_2(this, 13)) }.shutdown()
        }
    }

    /** Acted-on drugs are no longer late: they leave the passed reminders. */
    fun processDrugs(drugs: List<Drug>) {
        val runTime = ZaldezaRunTime.getInstance()
        runTime.getmPassedRemindersMap()?.values?.forEach { it.removeAll(drugs.toSet()) }
        runTime.passedReminderersHashMapByUserId?.values?.forEach { byTime -> byTime.values.forEach { it.removeAll(drugs.toSet()) } }
    }
}
