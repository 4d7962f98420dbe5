package com.lannotor.zaldeza.android

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The home screen that holds the app's main sections. */
class HomeContainerActivity : AppCompatActivity() {
    enum class HomeFragment {
        HOME,
        MEDICATION_REMINDERS
    }

    fun openRefillScreen() {
        startActivity(Intent().setClassName(this, "com.lannotor.zaldeza.android.RxRefillHomeContainerActivity"))
    }
}
