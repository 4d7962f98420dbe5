package com.lannotor.zaldeza.android

import android.content.Intent
import android.os.Bundle
import app.dialogs.PrefsHelper
import app.listeners.PushNotificationActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime

/** The home screen that holds the app's main sections. */
class HomeContainerActivity : PushNotificationActivity() {
    lateinit var mSharedPrefManager: PrefsHelper
    @JvmField var isPaused = false
    @JvmField var hasPendingBroadcast = false
    @JvmField var pendingAction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharedPrefManager = PrefsHelper.getInstance(this)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /** A broadcast received while the screen is shown reloads it. */
    fun handleBroadcast(action: String) {
        recreate()
    }

    /** Hands a received broadcast's action to the screen (DispatchRunnable kind 1). */
    class HomeReceiver(@JvmField val outer: HomeContainerActivity)

    enum class HomeFragment {
        HOME,
        MEDICATION_REMINDERS
    }

    /** Rebuilds the views of the sections the screen holds, so that they load their data again. */
    fun refreshData() {
        val fragments = supportFragmentManager.fragments
        supportFragmentManager.beginTransaction().apply { fragments.forEach { detach(it) } }.commitNow()
        supportFragmentManager.beginTransaction().apply { fragments.forEach { attach(it) } }.commitNow()
    }

    fun selectTab(tab: HomeFragment) {
        ZaldezaRunTime.getInstance().selectedHomeFragment = tab
    }

    fun openRefillScreen() {
        startActivity(Intent().setClassName(this, "com.lannotor.zaldeza.android.RxRefillHomeContainerActivity"))
    }

    companion object {
        @JvmField val DEFAULT_INT = 0
    }
}
