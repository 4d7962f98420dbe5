package com.lannotor.zaldeza.kotlin.lateremider

import android.os.Bundle
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

class LateRemindersActivity : PushNotificationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.late_reminder_details)
    }
}
