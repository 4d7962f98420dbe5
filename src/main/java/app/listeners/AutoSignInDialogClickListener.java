/*
 * Dialog click handler bound to the auto sign-in splash activity, with the action chosen by the id
 * given at construction. Action 0 sends the user to the app's store listing and finishes the
 * activity. Any other id logs a region-switch event, signs out when an auth helper is present, and
 * then continues the splash flow.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lannotor.zaldeza.android.AutoSignInSplashActivity;

import app.auth.session.LoginViewModel;

public final class AutoSignInDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final AutoSignInSplashActivity activity;

    public AutoSignInDialogClickListener(AutoSignInSplashActivity autoSignInSplashActivity, int number) {
        this.actionId = number;
        this.activity = autoSignInSplashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.actionId;
        AutoSignInSplashActivity activity = this.activity;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                // A market: link needs an installed store app to resolve it; when none is present,
                // startActivity throws ActivityNotFoundException and the web listing is opened
                // instead.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.medapp")));
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.medapp")));
                }
                // finish runs after the try block completes, so the splash closes whichever store
                // page was opened.
                activity.finish();
                return;
            default:
                dialogInterface.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("action", "visit portal.example");
                activity.logEvent(bundle, "Region_switch");
                // Sign-out is skipped when authHelper is null, but continueAfterRegionSwitch runs
                // in both cases.
                if (activity.authHelper != null) {
                    LoginViewModel.signOut();
                }
                activity.continueAfterRegionSwitch();
        }
    }
}
