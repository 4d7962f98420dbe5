/*
 * Dialog click handler that dispatches on the action id given at construction, casting the shared
 * target to the type each case needs. It can retry auto sign-in, store a chosen history index,
 * send the user from the splash screen to the store listing, confirm an OK callback, or forward a
 * list selection to KpCustomDialogFactory.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lannotor.zaldeza.android.AutoSignInSplashActivity;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.android.Splash;

import app.ui.AlertDialogs;
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactory;
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactoryConfiguration;

public final class MultiActionDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionDialogClickListener2(Object obj, int number) {
        this.actionId = number;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.actionId;
        Object obj = this.target;
        switch (action) {
            case 0:
                AutoSignInSplashActivity autoSignInSplashActivity = (AutoSignInSplashActivity) obj;
                dialog.dismiss();
                // setSignInRetry(true) comes before startSignIn, so sign-in starts with the retry
                // flag already set.
                autoSignInSplashActivity.setSignInRetry(true);
                autoSignInSplashActivity.startSignIn();
                return;
            case 2:
                DoseSettingsFragment doseSettingsFragment = (DoseSettingsFragment) obj;
                // The tapped item's index is stored as the chosen history index, and the dialog
                // stays open.
                doseSettingsFragment.selectedHistoryIndex = which;
                return;
            case 3:
                Splash splash = (Splash) obj;
                dialog.dismiss();
                // When no store app handles the market: link, ActivityNotFoundException leads to
                // the web listing; the splash finishes after the try block completes.
                try {
                    splash.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.medapp")));
                } catch (ActivityNotFoundException unused) {
                    splash.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.medapp")));
                }
                splash.finish();
                return;
            case 4:
                AlertDialogs.OkCallback okCallback = (AlertDialogs.OkCallback) obj;
                // cancel, unlike dismiss, also triggers any cancel listener set on the dialog, and
                // this happens before onConfirmed runs.
                dialog.cancel();
                okCallback.onConfirmed();
                return;
            default:
                // The default covers id 1 and any id outside 0 to 4, so the target must then be a
                // KpCustomDialogFactoryConfiguration.
                KpCustomDialogFactory.onListItemSelected((KpCustomDialogFactoryConfiguration) obj, dialog, which);
                return;
        }
    }
}
