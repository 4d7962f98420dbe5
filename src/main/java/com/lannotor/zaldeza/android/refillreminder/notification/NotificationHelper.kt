package com.lannotor.zaldeza.android.refillreminder.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.refill.notification.CardManager

/**
 * Tells the refill screens that a refill reminder fired, so their banner shows it.
 */
object NotificationHelper {
    @JvmStatic
    fun updateBanner(cardManager: CardManager?, context: Context) {
        val intent = Intent("REFRESH_REFILL_REMINDERS")
        intent.setPackage(context.packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
