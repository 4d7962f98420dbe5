package org.kp.tpmg.mykpmeds.activation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.auth.session.LoginViewModel
import app.dialogs.PrefsHelper
import com.lannotor.mymeds.R

/** The sign-in screen. */
class LoginActivity : AppCompatActivity() {
    lateinit var mSharedPrefManager: PrefsHelper

    @JvmField
    var biometricViewModel: LoginViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpauth_signin)
        mSharedPrefManager = PrefsHelper.getInstance(this)
        // Signing in goes through the SDK, which the view model initializes with the settings.
        biometricViewModel = ViewModelProvider(this)[LoginViewModel::class.java].also { it.initialize(this, this) }
    }

    fun setLoadingVisible(visible: Boolean) {
        findViewById<View>(R.id.sign_in_progress_bar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        Analytics.logEvent(this, eventName, bundle)
    }

    fun openMemberWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.member_website_url))))
    }

    /** The sign-in form is shown once the splash is done. */
    fun proceedAfterSplash() {
        setLoadingVisible(false)
    }

    fun scheduleDelayedAction() {
        Handler(mainLooper).post { proceedAfterSplash() }
    }

    /** The current user stays signed in; the screen waits for the next sign-in. */
    fun onUserSwitchCancelled() {
    }

    fun updateLoginState(loading: Boolean) {
        setLoadingVisible(loading)
    }

    companion object {
        @JvmField
        val DEFAULT_INT = 0

        @JvmField
        val CLASS_INIT = 0
    }
}
