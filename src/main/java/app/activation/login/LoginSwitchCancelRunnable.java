/*
 * Records that the device user switch was cancelled, then either starts biometric authentication
 * when showSignIn is true or hides the loading view. The shared LoginViewModel state is reset only
 * when the activity holds a view model. In the sign-in path, the loader shown by the caller is not
 * hidden here.
 */
package app.activation.login;

import app.auth.session.LoginViewModel;
import app.dialogs.PrefsHelper;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;

public final class LoginSwitchCancelRunnable implements Runnable {
    public final LoginActivity activity;
    public final boolean showSignIn;

    public LoginSwitchCancelRunnable(LoginActivity activity, boolean showSignIn) {
        this.activity = activity;
        this.showSignIn = showSignIn;
    }

    @Override
    public void run() {
        if (activity.biometricViewModel != null) {
            LoginViewModel.resetState();
        }
        PrefsHelper prefsHelper = activity.mSharedPrefManager;
        prefsHelper.putBoolean("deviceUserSwitchCancel", Boolean.TRUE, false);
        activity.onUserSwitchCancelled();
        if (showSignIn) {
            LoginViewModel loginViewModel = activity.biometricViewModel;
            if (loginViewModel != null) {
                loginViewModel.authenticate();
            }
        } else {
            activity.setLoadingVisible(false);
        }
    }
}
