/*
 * Reacts only to the SUPPRESS_PENDING_NOTIFICATIONS action, compared without regard to case, and
 * passes the application context to the scheduler. Unregistering runs in finally, so the receiver
 * is removed even if suppression throws. A null intent or any other action leaves it registered.
 */
package app.util3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

// Suppresses pending notifications, then unregisters itself.
public final class SuppressNotificationsReceiver extends BroadcastReceiver {

    public SuppressNotificationsReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null
                && intent.getAction().equalsIgnoreCase("com.lannotor.zaldeza.SUPPRESS_PENDING_NOTIFICATIONS")) {
            try {
                AlarmScheduler.suppressPendingNotifications(context.getApplicationContext());
            }
            catch (Exception ex) {
                ex.getMessage();
            } finally {
                try {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }
    }
}
