package com.lannotor.zaldeza.android

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime

/** The home screen that holds the app's main sections. */
class HomeContainerActivity : AppCompatActivity() {
    @JvmField var isPaused = false
    @JvmField var hasPendingBroadcast = false
    @JvmField var pendingAction: String? = null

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
