package com.lannotor.zaldeza.android

import android.os.Bundle
import com.lannotor.mymeds.R

class QuickViewOverDueReminderScreen : ReminderContainerActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.current_reminder_list_activity)
    }
}
