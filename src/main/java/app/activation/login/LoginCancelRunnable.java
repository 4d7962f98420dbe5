/*
 * With type 0, the deviceUserSwitchCancel flag is persisted before the activity is told and the
 * loader is hidden, so the stored flag is already set when onUserSwitchCancelled runs. Any other
 * type only calls proceedAfterSplash.
 */
package app.activation.login;

import app.dialogs.PrefsHelper;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;

/**
 * Marks the device user switch as cancelled, or proceeds after the splash, depending on type.
 */
public final class LoginCancelRunnable implements Runnable {
    public final int type;
    public final LoginActivity activity;

    public LoginCancelRunnable(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (type == 0) {
            PrefsHelper prefsHelper = activity.mSharedPrefManager;
            prefsHelper.putBoolean("deviceUserSwitchCancel", Boolean.TRUE, false);
            activity.onUserSwitchCancelled();
            activity.setLoadingVisible(false);
        } else {
            activity.proceedAfterSplash();
        }
    }
}
