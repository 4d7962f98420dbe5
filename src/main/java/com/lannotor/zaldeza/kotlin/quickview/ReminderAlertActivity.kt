package com.lannotor.zaldeza.kotlin.quickview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.d_2
import androidx.databinding.DataBindingUtil
import app.databinding.ReminderAlertBinding
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

/**
 * Confirms a reminder action: shows the "actionTitle" and "actionMessage" extras, and the
 * buttons slide in a moment later. The confirming button answers the caller or the home card.
 */
class ReminderAlertActivity : PushNotificationActivity() {
    @JvmField var binding: ReminderAlertBinding? = null
    @JvmField var buttonsAnimation: Animation? = null
    @JvmField var expandedOrContracted = -1
    @JvmField var position = -1
    @JvmField var takenEarlierTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val alertBinding: ReminderAlertBinding = DataBindingUtil.setContentView(this, R.layout.reminder_alert)
        binding = alertBinding
        alertBinding.setActivity(this)
        alertBinding.titleText.text = intent.getStringExtra("actionTitle")
        alertBinding.messageText.text = intent.getStringExtra("actionMessage")
        alertBinding.buttonsLayout.visibility = View.INVISIBLE
        expandedOrContracted = intent.getIntExtra("expandedOrContracted", -1)
        position = intent.getIntExtra("position", -1)
        takenEarlierTime = intent.getLongExtra("TakenEarlierTime", 0)
        buttonsAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
        Handler(Looper.getMainLooper()).postDelayed(d_2(this, 16), 300L)
    }

    fun onDismissClicked() {
        finish()
    }
}
