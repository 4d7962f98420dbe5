/*
 * Handles a tapering-medication alarm broadcast. It reads a notification ID from the intent's
 * bundle and logs it. Unless the broadcast is a boot broadcast, it schedules a TelroLinRefreshTask
 * on the main looper. If scheduling fails, it posts a fallback notification instead. The shared
 * TaperingMedNotifier singleton is created on first use and passed to the refresh task.
 */
package com.lannotor.zaldeza.kotlin.telrolin.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import zaldeza.dose.DoseUtils
import app.notify.TaperingMedNotifier
import app.notify.TelroLinRefreshTask

class TelroLinAlarmHandler : BroadcastReceiver() {
    /**
     * Set only when the intent carries the bundle; otherwise it keeps any value from an earlier
     * onReceive on this instance.
     */
    @JvmField
    var notificationId: String? = null
    companion object {
        const val defaultCode = 0
    }


    override fun onReceive(context: Context, intent: Intent) {
        val contextMain = context.applicationContext
        // The notifier singleton is created lazily from the application context, so it does not
        // hold on to the receiver's context.
        if (TaperingMedNotifier.instance == null)
            TaperingMedNotifier.instance = TaperingMedNotifier(contextMain.applicationContext)
        val taperingMedNotifier = TaperingMedNotifier.instance
        val bundle: Bundle? =
            intent.getBundleExtra("TaperingMed_Notification_BUNDLE")
        if (bundle != null) {
            // A missing key or a null value leaves notificationId null, which skips the refresh
            // block below.
            notificationId = bundle.getSerializable("TaperingMed Notification ID") as String?
        }
        // Boot broadcasts do not trigger the delayed refresh
        if (!Intent.ACTION_BOOT_COMPLETED.equals(
                intent.action,
                ignoreCase = true
            )
        ) notificationId?.apply {
            // A failure while logging, calling goAsync or building the task falls through to the
            // catch, which posts the fallback notification.
            try {
                DoseUtils.logEpochDate(notificationId)
                // The refresh runs on the main looper one second after onReceive returns; goAsync
                // keeps the broadcast, and with it the process, alive until the refresh has run.
                val pendingResult = goAsync()
                val refresh = TelroLinRefreshTask(this@TelroLinAlarmHandler, context, 
                    taperingMedNotifier
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        refresh.run()
                    } finally {
                        pendingResult?.finish()
                    }
                }, 1000)
            } catch (e: Exception) {
                e.toString()
                // The fallback is shown only when the notifier singleton exists.
                if (taperingMedNotifier != null) taperingMedNotifier.showNotification(
                    context.applicationContext,
                    102L
                )
            }
        }
        // Runs for every broadcast, including boot broadcasts and ones with no ID.
        DoseUtils.logEpochDate(notificationId)
    }

}
