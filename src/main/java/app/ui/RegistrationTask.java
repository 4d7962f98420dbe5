/*
 * Reads the user id from the stored registration response on a background thread and acts on it on
 * the UI thread. A null id or the value "125" closes the progress dialog held by
 * ProgressController and clears the loading flag. While the activity is not finishing, it then
 * shows a server failure alert or a session expiry dialog. Any other id is saved to the activity
 * state, refreshReceiver is registered with LocalBroadcastManager and GetStateService is started.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.service.getstate.GetStateService;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import actions.CardActionListener;
import app.listeners.AccountLoader;
import app.listeners.PushNotificationActivity;
import app.util3.AlarmManagerHelper;
import app.util3.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Task to perform registration.
 */
public final class RegistrationTask extends AsyncTask<Void, Void, String> {
    /**
     * Shows the session expiry dialog and unregisters itself, but only while the activity exists
     * and is not finishing; otherwise it stays registered.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            if (activity != null && !activity.isFinishing()) {
                AppUtils.showSessionExpiryDialog(activity, AlarmManagerHelper.getExpiryMessage(activity));
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
            }
        }
    };
    public final ProgressController controller;
    public final PushNotificationActivity activity;

    public RegistrationTask(ProgressController progressController, PushNotificationActivity pushNotificationActivity, AccountLoader.Callback callback) {
        super();
        this.controller = progressController;
        this.activity = pushNotificationActivity;
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... params) {
        try {
            // The sync flag is set before the lookup; only the success branch of onPostExecute
            // clears it, so it stays true after both failure paths.
            AppUtils.syncInProgress = true;
            if (RunTimeData.getInstance().getRegistrationResponse() != null) {
                // Uses the first user of the response. A missing response returns null, and any
                // exception, such as one from an empty user list, is swallowed and also yields
                // null.
                return RunTimeData.getInstance().getRegistrationResponse().getRegisterResponse()
                        .getUsers().get(0).getUserId();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    @Override
    public void onPostExecute(String accountId) {
        ProgressController progressController = this.controller;
        PushNotificationActivity pushNotificationActivity = activity;
        // A null id means no usable registration response; the alert's listener wraps callback.
        if (accountId == null) {
            if (progressController.progressDialog != null) {
                progressController.progressDialog.cancel();
                progressController.progressDialog = null;
            }
            RunTimeData.getInstance().setLoadingInProgress(false);
            if (!pushNotificationActivity.isFinishing()) {
                AlertDialogs.showAlert(pushNotificationActivity,
                        activity.getString(R.string.server_failure),
                        new CardActionListener(callback));
            }

            return;
        }
        // "125" comes back in place of a user id on error
        if (accountId.equalsIgnoreCase("125")) {
            if (progressController.progressDialog != null) {
                progressController.progressDialog.cancel();
                progressController.progressDialog = null;
            }
            RunTimeData.getInstance().setLoadingInProgress(false);
            if (!pushNotificationActivity.isFinishing()) {
                AppUtils.showSessionExpiryDialog(pushNotificationActivity,
                        pushNotificationActivity.expiryMessage);
            }

            return;
        } else {
            AppUtils.syncInProgress = false;
            // The account id is stored before GetStateService starts, so it is already in place
            // when the service is launched.
            pushNotificationActivity.getState().setAccountId(accountId);
            LocalBroadcastManager.getInstance(pushNotificationActivity).registerReceiver(refreshReceiver, new IntentFilter());
            Intent intent = new Intent(pushNotificationActivity, GetStateService.class);
            pushNotificationActivity.startService(intent);
        }
    }

    public final ProgressController.LoadCallback callback;
}
