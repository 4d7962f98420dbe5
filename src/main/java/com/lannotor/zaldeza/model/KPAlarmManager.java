package com.lannotor.zaldeza.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util3.AlarmManagerHelper;

/**
 * Receives the repeating alarm that ZaldezaApplication.startAlarm sets, schedules the next
 * reminder alarm again and keeps the session alive.
 */
public class KPAlarmManager extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManagerHelper.getInstance(context).loadState(context).setAlarm(context);
        SessionAliveWorkManagerService.startSessionAliveService(context);
    }
}
