package com.lannotor.zaldeza.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the tap on a notification that goes through a broadcast and opens the app at Splash,
 * handing on the notification's extras.
 */
public class NotificationBarInternalBroadcastHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent splash = new Intent(context, Splash.class);
        if (intent.getExtras() != null) {
            splash.putExtras(intent.getExtras());
        }
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(splash);
    }
}
