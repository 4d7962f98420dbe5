package com.lannotor.zaldeza.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannotor.mymeds.R

/** Signs in again with the kept session, behind the splash logo. */
class AutoSignInSplashActivity : AppCompatActivity() {
    val kpLogoLayout: android.view.View by lazy { findViewById(R.id.kp_logo_layout) }
    val fadeOutAnimation: android.view.animation.Animation by lazy { android.view.animation.AnimationUtils.loadAnimation(this, android.R.anim.fade_out) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity_new)
    }
}
