/*
 * Resets the sign-in session when a dialog button is pressed and relaunches the auto sign-in
 * splash. It dismisses the dialog, clears the registration response and SSO session ID, clears the
 * SessionManager session, starts a fresh AutoSignInSplashActivity and finishes the current one.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.session.SessionManager;

import com.lannotor.zaldeza.android.AutoSignInSplashActivity;

import java.util.HashMap;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class SessionResetClickListener implements DialogInterface.OnClickListener {
    public final AutoSignInSplashActivity activity;

    public SessionResetClickListener(AutoSignInSplashActivity autoSignInSplashActivity) {
        this.activity = autoSignInSplashActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int i) {
        HashMap<String, String> hashMap = AutoSignInSplashActivity.paramMap;
        final AutoSignInSplashActivity autoSignInSplashActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoSignInSplashActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        // An unset activationController throws here, after the dialog is already dismissed but
        // before any state is cleared.
        if (autoSignInSplashActivity.activationController == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activationController");
            throw null;
        }
        RunTimeData.getInstance().setRegistrationResponse(null);
        if (RunTimeData.getInstance().getRuntimeSSOSessionID() != null) {
            RunTimeData.getInstance().setRuntimeSSOSessionID(null);
        }
        SessionManager.clearSession(autoSignInSplashActivity);
        // Session state is cleared before the new splash starts, so the new splash begins with no
        // stored session.
        autoSignInSplashActivity.startActivity(new Intent(autoSignInSplashActivity, AutoSignInSplashActivity.class));
        autoSignInSplashActivity.finish();
    }
}
