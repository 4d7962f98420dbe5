package com.lannotor.zaldeza.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Bundle
import app.util3.AlarmManagerHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DoseAlarmHandler : BroadcastReceiver() {

    companion object {
        const val requestCode = 0

        /** A dose is due: the drugs are read afresh, the next alarm set and the reminder screens reloaded. */
        fun sendAlarm(context: Context, action: String, requestCode: Int, extras: Bundle?) {
            AlarmManagerHelper.getInstance(context).loadState(context).setAlarm(context)
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("REFRESH_CURRENT_REMINDERS"))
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
