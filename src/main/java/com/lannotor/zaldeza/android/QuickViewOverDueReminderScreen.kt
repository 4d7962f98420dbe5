package com.lannotor.zaldeza.android

import android.os.Bundle
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

class QuickViewOverDueReminderScreen : PushNotificationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.current_reminder_list_activity)
    }
}
