/*
 * Handles a dialog button press for one of three host activities, picked by the type given at
 * construction; the host is cast to that activity's class, so a mismatched pair throws
 * ClassCastException. Type 0 clears the session ID and login-timeout flags and finishes the auto
 * sign-in splash. Type 1 turns off the login animation and continues the splash launch. Any other
 * type resets registration and session state on the login screen. Every branch dismisses the
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.session.SessionManager;

import com.lannotor.zaldeza.android.AutoSignInSplashActivity;
import com.lannotor.zaldeza.android.Splash;

import java.util.HashMap;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final FragmentActivity host;

    public DialogActionClickListener(FragmentActivity host, int i) {
        this.type = i;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        FragmentActivity host = this.host;
        switch (type) {
            case 0:
                AutoSignInSplashActivity autoSignInSplashActivity = (AutoSignInSplashActivity) host;
                HashMap<String, String> hashMap = AutoSignInSplashActivity.paramMap;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoSignInSplashActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                RunTimeData.getInstance().setClickFlg(false);
                dialogInterface.dismiss();
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                RunTimeData.getInstance().setRuntimeSSOSessionID(null);
                RunTimeData.getInstance().setUserLogedInAndAppTimeout(false);
                autoSignInSplashActivity.finish();
                return;
            case 1:
                Splash splash = (Splash) host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splash, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                RunTimeData.getInstance().setNeedToAnimateLogin(false);
                dialogInterface.dismiss();
                // The animation flag is cleared before continueLaunch, so the continued launch
                // reads it as false.
                splash.continueLaunch();
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                RunTimeData.getInstance().setRegistrationResponse(null);
                // The ID is cleared only when one is set; a null ID is left untouched.
                if (RunTimeData.getInstance().getRuntimeSSOSessionID() != null) {
                    RunTimeData.getInstance().setRuntimeSSOSessionID(null);
                }
                // Loading is shown before the dialog closes and the delayed action is scheduled,
                // and only then are the pending-splash and progress flags reset.
                loginActivity.setLoadingVisible(true);
                dialogInterface.dismiss();
                loginActivity.scheduleDelayedAction();
                loginActivity.splashPending = false;
                loginActivity.isProgressShowing = false;
                // The stored session is cleared only when SessionManager still has an ID; both
                // paths return with nothing else done.
                if (SessionManager.getSessionId() != null) {
                    SessionManager.clearSession(loginActivity);
                    return;
                }
                return;
        }
    }
}
