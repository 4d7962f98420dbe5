/*
 * Handles a dialog button on the privacy and terms screen by dismissing the dialog and then
 * opening the screen named by the string captured at construction.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.PrivacyAndTC;

public final class PrivacyDialogClickListener implements DialogInterface.OnClickListener {
    public final PrivacyAndTC activity;

    public final String screenName;

    public PrivacyDialogClickListener(PrivacyAndTC privacyAndTC, String str) {
        this.activity = privacyAndTC;
        this.screenName = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PrivacyAndTC activity = this.activity;
        String screenName = this.screenName;
        // Every button gets the same action; which is ignored.
        dialogInterface.dismiss();
        activity.openScreen(screenName);
    }
}
