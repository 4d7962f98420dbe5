package com.lannotor.zaldeza.android

import androidx.appcompat.app.AppCompatActivity

/** The home screen that holds the app's main sections. */
class HomeContainerActivity : AppCompatActivity() {
    enum class HomeFragment {
        HOME,
        MEDICATION_REMINDERS
    }
}
