/*
 * Runnable that does nothing if the handler has no notification id. Otherwise it sends a local
 * refreshTelroLin broadcast and, when a rescheduler is present, asks it to show a notification
 * with that id plus two.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannotor.zaldeza.kotlin.telrolin.notifications.TelroLinAlarmHandler;

public final class TelroLinRefreshTask implements Runnable {

    public final TelroLinAlarmHandler handler;
    public final Context context;
    public final TaperingMedNotifier rescheduler;

    public TelroLinRefreshTask(TelroLinAlarmHandler handler, Context context, TaperingMedNotifier rescheduler) {
        this.handler = handler;
        this.context = context;
        this.rescheduler = rescheduler;
    }

    @Override
    public final void run() {
        String notificationId = handler.notificationId;
        if(notificationId != null) {
            // The id is stored as a string and must parse as a long, or NumberFormatException is
            // thrown before any broadcast is sent; for example, "40" leads to showNotification
            // with 42.
            long storedId = Long.parseLong(notificationId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refreshTelroLin"));
            if (rescheduler != null) {
                Context context1 = context.getApplicationContext();
                rescheduler.showNotification(context1, storedId + 2);
            }
        }
    }
}
