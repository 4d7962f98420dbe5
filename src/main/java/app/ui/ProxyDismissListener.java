/*
 * Runs when the proxy post-sign-in alert is dismissed. It marks the proxy dialog as dismissed,
 * clears AlertDialogs.dialogShowing so showPostSignInDialogs may build another alert, and clears
 * the activity's status flags. If the saved pillNotFoundAlertShown flag is true, it resets the
 * flag and shows a one-button styled message.
 */
package app.ui;

import com.lannotor.mymeds.R;

import app.dialogs.MessageDialog;
import app.dialogs.PrefsHelper;
import app.listeners.DialogDismissListener3;
import app.listeners.PushNotificationActivity;
import app.listeners.StatusUpdateAlert;
import app.util.ViewUtils;
import app.util3.AppUtils;

public final class ProxyDismissListener implements StatusUpdateAlert.DismissCallback {
    public final PushNotificationActivity activity;
    public final PrefsHelper prefs;

    public ProxyDismissListener(PushNotificationActivity activity, PrefsHelper prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onDismiss() {
        ViewUtils.proxyDialogDismissed = true;
        AlertDialogs.dialogShowing = false;
        AppUtils.clearStatusFlags(activity);
        if (prefs.getBoolean("pillNotFoundAlertShown", false)) {
            // The flag is reset before the message is shown, so a later dismissal does not show
            // the message again.
            prefs.putBoolean("pillNotFoundAlertShown", Boolean.FALSE, false);
            String message = activity.getResources().getString(R.string.data_updated_alert_message);
            String okText = activity.getResources().getString(R.string.ok_text);
            DialogDismissListener3 buttonListener = new DialogDismissListener3(3);
            new MessageDialog(activity, message, okText, buttonListener, null, null).showStyled();
        }
    }
}
