/*
 * Restores scheduled reminders after the device boots, first for the card and tapering notifiers
 * and then for the saved dose state. Each notifier is created if missing, reset or cancelled, and
 * then scheduled.
 */
package com.lannotor.zaldeza.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lannotor.zaldeza.model.State
import app.refill.notification.CardManager
import app.notify.TaperingMedNotifier
import app.util3.AlarmManagerHelper
import java.util.Locale

class BootHandler : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Both the standard boot action and the quick-boot power-on action are accepted, and any
        // other intent does nothing.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED || intent.action == "android.intent.action.QUICKBOOT_POWERON") {
            if (CardManager.instance == null) {
                // The application context is stored because the receiver's context is only valid
                // during onReceive.
                CardManager.instance = CardManager(context.applicationContext)
            }
            CardManager.instance?.resetOnBoot(context)
            if (CardManager.instance == null) {
                CardManager.instance = CardManager(context.applicationContext)
            }
            CardManager.instance?.scheduleOnBoot(context)
            if (TaperingMedNotifier.instance == null) {
                TaperingMedNotifier.instance = TaperingMedNotifier(context.applicationContext)
            }
            TaperingMedNotifier.instance?.cancelAll(context)
            if (TaperingMedNotifier.instance == null) {
                TaperingMedNotifier.instance = TaperingMedNotifier(context.applicationContext)
            }
            TaperingMedNotifier.instance?.scheduleAlarms(context)
            // Alarms do not survive a reboot, so the saved state is reloaded and sets its alarm
            // again.
            val state: State = AlarmManagerHelper.getInstance(context).loadState(context)
            state.setAlarm(context)
            String.format(
                Locale.US,
                "boot complete; %d drugs read",
                state.drugList.size
            )
        }
    }


}
