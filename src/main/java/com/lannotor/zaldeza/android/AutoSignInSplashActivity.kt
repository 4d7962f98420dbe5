package com.lannotor.zaldeza.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Analytics
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

/** Signs in again with the kept session, behind the splash logo. */
class AutoSignInSplashActivity : AppCompatActivity() {
    val kpLogoLayout: android.view.View by lazy { findViewById(R.id.kp_logo_layout) }
    val fadeOutAnimation: android.view.animation.Animation by lazy { android.view.animation.AnimationUtils.loadAnimation(this, android.R.anim.fade_out) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity_new)
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        Analytics.logEvent(this, eventName, bundle)
    }

    fun openWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.member_website_url))))
    }

    /** After the alert, signing in goes on at the sign-in screen. */
    fun proceedAfterAlert() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    companion object {
        @JvmField
        val paramMap = HashMap<String, String>()
    }
}
