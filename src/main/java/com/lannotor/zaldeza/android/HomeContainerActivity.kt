package com.lannotor.zaldeza.android

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime

/** The home screen that holds the app's main sections. */
class HomeContainerActivity : AppCompatActivity() {
    enum class HomeFragment {
        HOME,
        MEDICATION_REMINDERS
    }

    fun selectTab(tab: HomeFragment) {
        ZaldezaRunTime.getInstance().selectedHomeFragment = tab
    }

    fun openRefillScreen() {
        startActivity(Intent().setClassName(this, "com.lannotor.zaldeza.android.RxRefillHomeContainerActivity"))
    }
}
