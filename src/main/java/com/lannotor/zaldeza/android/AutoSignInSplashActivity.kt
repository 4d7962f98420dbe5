package com.lannotor.zaldeza.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannotor.mymeds.R

/** Signs in again with the kept session, behind the splash logo. */
class AutoSignInSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity_new)
    }
}
