/*
 * Runs as a background Worker that rebuilds the app's scheduled reminders in one pass. CardManager
 * resets its alarms and then its notifications, TaperingMedNotifier cancels all and then schedules
 * alarms, and finally the state from AlarmManagerHelper sets its alarm. The singleton fields on
 * CardManager and TaperingMedNotifier are static, so they are shared process-wide with whatever
 * else sets or reads them. The work reports success once every call has returned.
 */
package com.lannotor.zaldeza;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.refill.notification.CardManager;
import app.notify.TaperingMedNotifier;
import app.util3.AlarmManagerHelper;

public class AlarmResetWorkManager extends Worker {
    public AlarmResetWorkManager(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final Result doWork() {
        // Each singleton is created lazily from the application context before use
        Context applicationContext = getApplicationContext();
        if (CardManager.instance == null) {
            CardManager.instance = new CardManager(applicationContext.getApplicationContext());
        }
        CardManager.instance.resetAlarms(getApplicationContext());
        Context cardContext = getApplicationContext();
        // The field is tested again before each use, so a null at that moment still gets a fresh
        // instance built from the application context.
        if (CardManager.instance == null) {
            CardManager.instance = new CardManager(cardContext.getApplicationContext());
        }
        CardManager.instance.resetNotifications(getApplicationContext());
        Context notifierContext = getApplicationContext();
        if (TaperingMedNotifier.instance == null) {
            TaperingMedNotifier.instance = new TaperingMedNotifier(notifierContext.getApplicationContext());
        }
        TaperingMedNotifier.instance.cancelAll(getApplicationContext());
        Context reminderContext = getApplicationContext();
        if (TaperingMedNotifier.instance == null) {
            TaperingMedNotifier.instance = new TaperingMedNotifier(reminderContext.getApplicationContext());
        }
        TaperingMedNotifier.instance.scheduleAlarms(getApplicationContext());
        AlarmManagerHelper.getInstance(getApplicationContext()).getState(getApplicationContext()).setAlarm(getApplicationContext());
        return Result.success();
    }
}
