package com.lannotor.zaldeza.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Bundle
import androidx.lifecycle.l_2

class DoseAlarmHandler : BroadcastReceiver() {

    companion object {
        const val requestCode = 0

        /**
         * A dose is due: the reminder of the drugs due this minute is posted (or the reminder screens
         * reloaded) and the next alarm set, on the receiver's handler thread, which quits afterwards.
         */
        fun sendAlarm(context: Context, action: String, requestCode: Int, extras: Bundle?) {
            l_2(2, context, Thread.currentThread() as HandlerThread).run()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive runs on the main thread, so sendAlarm is posted to a dedicated background
        // thread's looper.
        val handlerThread = HandlerThread("DoseAlarmHandler_db_helper")
        handlerThread.start()
        Handler(handlerThread.looper).post {
            sendAlarm(
                context, "timeout",
                requestCode, null
            )
        }
    }
}
