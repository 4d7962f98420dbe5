/*
 * Dialog click listener with two behaviours. Selector 0 hands the click to
 * FrontDoorViewModel.openSecuritySettings. Any other selector opens the system notification
 * settings page for this app's package, sets RunTimeData's loading flag to false, and dismisses
 * the dialog.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.util3.AppUtils;

public final class NotificationSettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Context target;

    public NotificationSettingsDialogClickListener(Context context, int n) {
        this.selector = n;
        this.target = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.selector) {
            default: {
                Context mContext = this.target;
                // The value is read but not used.
                ArrayList<String> arrayList = AppUtils.pendingNotes;
                // This is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS. The APP_PACKAGE
                // extra added below tells that screen which app to show.
                String string2 = "android.settings.APP_NOTIFICATION_SETTINGS";
                Intent intent = new Intent();
                intent.setAction(string2);
                // 1 << 28 equals Intent.FLAG_ACTIVITY_NEW_TASK. That flag lets startActivity be
                // called from a Context that is not an Activity.
                intent.addFlags(1 << 28);
                intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
                mContext.startActivity(intent);
                // Runs only after startActivity returns. If no activity handles the intent,
                // startActivity throws ActivityNotFoundException, so the flag is not reset and the
                // dialog is not dismissed.
                RunTimeData.getInstance().setLoadingInProgress(false);
                dialogInterface.dismiss();
                return;
            }
            case 0: 
        }
        FrontDoorViewModel.openSecuritySettings(this.target, dialogInterface, n);
    }
}
