package com.lannotor.zaldeza.kotlin.quickview

import android.os.Bundle
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

class CurrentReminderActivityNew : PushNotificationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.current_reminder_list_activity)
    }
}
