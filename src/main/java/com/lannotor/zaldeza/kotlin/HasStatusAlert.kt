package com.lannotor.zaldeza.kotlin

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.StatusAlertBinding2
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

/**
 * A status notice for a member, from the "title" and "message" extras. Its button acknowledges
 * it: see StatusAlertBinding.
 */
class HasStatusAlert : PushNotificationActivity() {

    @JvmField var fromReminder = false
    @JvmField var acknowledgeFlag: String? = null
    @JvmField var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: StatusAlertBinding2 = DataBindingUtil.setContentView(this, R.layout.has_status_alert)
        binding.setStatusAlert(this)
        fromReminder = intent.getBooleanExtra("fromReminder", false)
        acknowledgeFlag = intent.getStringExtra("acknowledgeFlag")
        userId = intent.getStringExtra("userId")
        binding.titleView.text = intent.getStringExtra("title")
        binding.messageView.text = intent.getStringExtra("message")
    }
}
