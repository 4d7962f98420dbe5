/*
 * Acts on the user or device switch dialog button. With multiUser, it shows the multi-user device
 * switch dialog and marks a sign-in as pending. Otherwise it clears teen card settings when asked,
 * then either resets the app for a new sign-in or stores the pending session. In both cases it
 * finishes by wiping the database on a short-lived background thread.
 */
package app.activation.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.AppData;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.dialogs.FontUtils;
import app.dialogs.PrefsHelper;
import app.session.SessionManager;
import app.splash.SplashViewModel;
import app.util3.AppUtils;

/**
 * Handles the click on the user switch / device switch dialog.
 */
public final class UserSwitchDialogListener implements DialogInterface.OnClickListener {
    public final boolean multiUser;
    public final LoginActivity activity;
    public final boolean teenCard;

    public UserSwitchDialogListener(boolean multiUser, LoginActivity activity, boolean teenCard) {
        this.multiUser = multiUser;
        this.activity = activity;
        this.teenCard = teenCard;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The alert-displayed flag is cleared on every click, whichever branch runs.
        RunTimeData.getInstance().setAlertDisplayedFlg(false);
        if (multiUser) {
            dialogInterface.dismiss();
            // Setting isSignInPending sends a later click without multiUser into the reset path
            // below.
            activity.isSignInPending = true;
            String title = activity.getString(R.string.acti_lib_alert_device_switch_title);
            String message = activity.getString(R.string.acti_lib_alert_device_switch_msg_multiuser);
            activity.showDeviceSwitchDialog(title, message, false, teenCard);
        } else {
            if (teenCard) {
                PrefsHelper prefsHelper = activity.mSharedPrefManager;
                prefsHelper.putBoolean("showTeenCard", Boolean.FALSE, false);
                PrefsHelper prefsHelper2 = activity.mSharedPrefManager;
                prefsHelper2.remove("CardIdSet");
                if (SessionManager.getInstance() != null) {
                    SessionManager.settings.clearWelcomeScreenDisplayCounter(activity);
                }
            }
            if (activity.isSignInPending) {
                // Without a network, the reset is skipped and the dialog stays open.
                // isSignInPending is still cleared after this block, so a repeat click on this
                // listener takes the session-storing path.
                if (FontUtils.isNetworkAvailable(activity)) {
                    if (SessionManager.getInstance() != null) {
                        SessionManager.setResetPending(true);
                    }
                    if (SessionManager.getInstance() != null) {
                        SessionManager.settings.clearWelcomeScreenDisplayCounter(activity);
                    }
                    AppUtils.deleteRegionContactsFile(activity);
                    SplashViewModel splashViewModel = activity.splashViewModel;
                    splashViewModel.initialize(activity.getAppContext());
                    dialogInterface.dismiss();
                    activity.setLoadingVisible(true);
                }
                activity.isSignInPending = false;
            } else {
                // The register response and pending message are saved as the session only when a
                // network monitor exists. The window-focus reset, dismissal and clearSessionState
                // happen either way.
                if (activity.networkMonitor != null) {
                    String userName = activity.userName;
                    AppData appData = AppData.getInstance();
                    RegisterResponse registerResponse = activity.registerResponse;
                    String pendingMessage = activity.pendingMessage;
                    appData.storeSessionResponse(activity, registerResponse, userName);
                    appData.setSSOSessionId(activity, pendingMessage);
                }
                activity.isWindowUnfocused = false;
                dialogInterface.dismiss();
                activity.clearSessionState();
            }
            // Both non-multiUser paths end here. A new HandlerThread is started and given a
            // DbCleanupRunnable, which clears the tables and quits the thread, so each click
            // creates one thread that ends after its single task.
            Context applicationContext = activity.getApplicationContext();
            HandlerThread handlerThread = new HandlerThread("UserSwitch_db_helper");
            handlerThread.start();
            new Handler(handlerThread.getLooper()).post(new DbCleanupRunnable(applicationContext, handlerThread, activity));
        }
    }
}
