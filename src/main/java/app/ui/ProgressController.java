/*
 * Holds a progress dialog and a broadcast receiver that closes it when loading finishes. On each
 * broadcast the receiver cancels and clears the dialog if it is showing, clears the loading flag
 * in RunTimeData and unregisters itself from activity. It must therefore be registered with that
 * same activity, and activity must be set before a broadcast arrives.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.dao.PillDataAccess;
import app.listeners.PushNotificationActivity;

/**
 * Controller for application UI element.
 */
public final class ProgressController {
    public ProgressDialog progressDialog = null;
    public PushNotificationActivity activity;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            // The dropped pill count is only checked while the discontinued alert is not yet
            // marked shown; a count above zero sets that mark, so later broadcasts skip the query.
            if (!RunTimeData.getInstance().isDiscontinuedAlertShown()) {
                PillDataAccess.initialize(activity.host);
                int pillCount = PillDataAccess.getDroppedPillCount();
                if (pillCount > 0)
                    RunTimeData.getInstance().setDiscontinuedAlertShown(true);
            }
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.getMessage();
            }

            RunTimeData.getInstance().setLoadingInProgress(false);
            activity.unregisterReceiver(this);
        }
    };

    public interface LoadCallback {
    }
}
