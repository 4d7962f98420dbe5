package com.lannotor.zaldeza.kotlin.quickview

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dao.PillDataAccess
import app.databinding.ReminderSingleMedDetailBaseBinding
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

/**
 * The detail of one reminder drug, found by the "pill_id" extra.
 */
class ReminderSingleMedDetailActivity : PushNotificationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ReminderSingleMedDetailBaseBinding =
            DataBindingUtil.setContentView(this, R.layout.reminder_singlemed_detail_activity)
        PillDataAccess.initialize(this)
        binding.setDrug(PillDataAccess.loadDrug(intent.getStringExtra("pill_id")))
    }
}
