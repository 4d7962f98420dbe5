/*
 * Performs one deferred step on the login screen, chosen by type. 0 flags a login in progress,
 * resets the permission-asked flag and marks progress as showing. 1 shows the activity's dialog if
 * one exists. Any other value continues past the splash only when the fingerprint dialog flag is
 * set.
 */
package app.activation.login;

import android.app.Dialog;

import app.config.AppConfig;
import app.util.AppUtils;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * Runs one of several LoginActivity actions, selected by type.
 */
public final class LoginActionRunnable implements Runnable {
    public final int type;
    public final LoginActivity activity;

    public LoginActionRunnable(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (type == 0) {
            AppUtils.setLoginInProgress(activity, true);
            AppConfig.isPermissionAsked = false;
            activity.isProgressShowing = true;
        } else if (type == 1) {
            Dialog dialog = activity.dialog;
            if (dialog != null) {
                dialog.show();
            }
        } else {
            if (RunTimeData.getInstance().isShowFingerprintDialog()) {
                activity.proceedAfterSplash();
            }
        }
    }
}
