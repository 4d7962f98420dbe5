/*
 * Handles refill reminder alarm broadcasts and creates the shared CardManager if none exists yet.
 * It then reads the notification id from the intent's bundle extra. For any action other than boot
 * completed, it schedules a banner update one second later on the main thread and passes the alarm
 * to the manager. If that throws, it posts a notification instead. Every broadcast, boot included,
 * then clears the notification for the id and starts a refresh task.
 */
package com.lannotor.zaldeza.android.refillreminder.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.refill.notification.CardManager
import refill.task.RefillReminderRefreshTask
import app.refill.RefillUtils

class RefillReminderAlarmHandler : BroadcastReceiver() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * This stays null when the intent has no bundle, and the null is passed on to handleAlarm and
     * clearNotification.
     */
    private var notificationId: String? = null

    override fun onReceive(ctx: Context, intent: Intent) {
        val appContext = ctx.applicationContext

        if (CardManager.instance == null) {
            CardManager.instance = CardManager(appContext.applicationContext)
        }
        val mgr = CardManager.instance
        val bd = intent.getBundleExtra("Notification_BUNDLE")
        if (bd != null) {
            notificationId = bd.getSerializable("Notification ID") as String?
        }
        val action = intent.action

        if (!Intent.ACTION_BOOT_COMPLETED.equals(action, ignoreCase = true)) {
            try {
                Handler(Looper.getMainLooper()).postDelayed({
                    NotificationHelper.updateBanner(mgr, ctx)
                }, 1000)
                mgr?.handleAlarm(ctx.applicationContext,notificationId)
            } catch (e: Exception) {
                e.toString()
                mgr?.postNotification(ctx.applicationContext, 101L)
            }

        }

        RefillUtils.clearNotification(notificationId)

        RefillReminderRefreshTask(appContext).execute()
    }

}
