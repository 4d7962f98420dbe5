package com.lannotor.zaldeza.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread

class DoseAlarmHandler : BroadcastReceiver() {

    companion object {
        const val requestCode = 0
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
