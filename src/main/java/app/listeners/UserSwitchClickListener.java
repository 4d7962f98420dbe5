/*
 * Handles a click on a user or device switch alert shown by the auto sign-in splash activity. It
 * dismisses the dialog and clears the runtime alert-displayed flag. In the multi-user case it sets
 * the activity's deviceSwitchPending flag and shows a second alert. Otherwise it may clear
 * welcome-screen state, then either completes a pending device switch or stores the session and
 * continues sign-in. Last, it posts database cleanup to a new background thread. The activity's
 * fields carry the state between these clicks: a later click that is not multi-user reads
 * deviceSwitchPending and clears it.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.AutoSignInSplashActivity;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse;

import app.dialogs.FontUtils;
import app.dialogs.PrefsHelper;
import app.activation.login.DbCleanupRunnable;
import app.session.SessionManager;
import app.splash.SplashViewModel;
import org.kp.tpmg.mykpmeds.activation.model.AppData;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class UserSwitchClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity's public fields are read and written directly, so the listener and the activity
     * share this state.
     */
    public final AutoSignInSplashActivity activity;
    public final boolean isMultiUser;
    public final boolean clearWelcome;

    public UserSwitchClickListener(AutoSignInSplashActivity activity, boolean isMultiUser, boolean clearWelcome) {
        this.activity = activity;
        this.isMultiUser = isMultiUser;
        this.clearWelcome = clearWelcome;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        AutoSignInSplashActivity activity = this.activity;
        dialog.dismiss();
        PrefsHelper prefsHelper = activity.getPrefsHelper();
        RunTimeData.getInstance().setAlertDisplayedFlg(false);
        if (this.isMultiUser) {
            activity.deviceSwitchPending = true;
            // clearWelcome is passed on unchanged; on this path no welcome state is cleared and no
            // cleanup thread starts.
            activity.showDialog(activity.getString(R.string.acti_lib_alert_device_switch_title), activity.getString(R.string.acti_lib_alert_device_switch_msg_multiuser), false, this.clearWelcome);
        } else {
            if (this.clearWelcome) {
                // A null prefsHelper skips both preference edits, but the welcome display counter
                // is still cleared.
                if (prefsHelper != null) {
                    prefsHelper.putBoolean("showTeenCard", Boolean.FALSE, false);
                }
                if (prefsHelper != null) {
                    prefsHelper.remove("CardIdSet");
                }
                // Reset the welcome screen display counter
                SessionManager.WelcomeScreenHelper.clearWelcomeScreenDisplayCounter(activity);
            }
            // The pending path navigates on only with a network. The flag is cleared either way,
            // so a later click signs in normally.
            if (activity.deviceSwitchPending) {
                if (FontUtils.isNetworkAvailable(activity)) {
                    SessionManager.setResetPending(true);
                    SplashViewModel splashViewModel = activity.splashViewModel;
                    splashViewModel.initialize(activity.getActivityContext());
                    activity.navigateNext(true);
                }
                activity.deviceSwitchPending = false;
            } else {
                // The session and SSO id are stored only when a member-and-device response is
                // present.
                if (activity.memberAndDeviceResponse != null) {
                    // String.valueOf turns a null userName into the text "null" instead of
                    // throwing.
                    String sessionResult = String.valueOf(AutoSignInSplashActivity.userName);
                    AppData aData = activity.appData;
                    Context context = activity.getActivityContext();
                    RegisterResponse uResponse = activity.registerResponse;
                    String uSessionId = activity.ssoSession;
                    aData.storeSessionResponse(context, uResponse, sessionResult);
                    aData.setSSOSessionId(context, uSessionId);
                }
                // switchHandled is set before continueSignIn runs.
                activity.switchHandled = true;
                activity.continueSignIn();
            }
            // Database work for the switched user runs on its own background thread
            Context applicationContext = activity.getApplicationContext();
            // Each click on this path starts a new HandlerThread. The runnable receives the thread
            // along with the application context, which outlives the activity.
            HandlerThread thread = new HandlerThread("UserSwitch_db_helper");
            thread.start();
            new Handler(thread.getLooper()).post(new DbCleanupRunnable(applicationContext, thread, null));
        }
    }
}
