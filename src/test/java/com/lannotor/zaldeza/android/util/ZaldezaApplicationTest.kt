package com.lannotor.zaldeza.android.util

import android.content.Intent
import android.os.Looper
import app.config.AppConfig
import com.lannotor.zaldeza.android.Splash
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ZaldezaApplicationTest {

    /** A time-zone change ends the session and starts the app again from Splash. */
    @Test
    fun timeZoneChangeRestartsFromSplash() {
        val context = RuntimeEnvironment.getApplication()
        AppConfig.isLoggedIn = true
        context.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Splash::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        assertFalse(AppConfig.isLoggedIn)
    }
}
