/*
 * Android service that keeps one ServiceCountdownTimer running and replaces it on each start
 * command. When the app's task is removed, it stops itself, saves serviceCounter and the removal
 * time to private shared preferences, and cancels the timer.
 */
package org.kp.kpsecurity.fingerprint.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import vc.ServiceCountdownTimer

class CountDownTimerService : Service() {
    private var serviceIntent: Intent? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Saved under "ServiceCounter" when the task is removed.
     */
    var serviceCounter = 0

    /**
     * Returning null means clients cannot bind, so the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return try {
            // Falls back to 1 when the intent has no such extra.
            val durationInMinutes: Long = intent.getLongExtra("org.kp.kpsecurity.fingerprint.service.CountDownTimerService.ACTION_START", 1)
            countDownTimer?.cancel()
            countDownTimer = ServiceCountdownTimer(this, durationInMinutes).start()
            // START_NOT_STICKY, even on failure, so the system does not recreate the service after
            // killing it.
            START_NOT_STICKY
        } catch (e: Exception) {
            START_NOT_STICKY
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
        val currentTimeMillis = System.currentTimeMillis()
        val countDownCounts = serviceCounter

        // Remember the counter and the time the task was removed
        applicationContext.apply {
            getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE).edit().apply {
                putInt("ServiceCounter", countDownCounts)
                putLong("Service", currentTimeMillis).apply()
            }
        }
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSelf()
        countDownTimer?.cancel()
    }

}
