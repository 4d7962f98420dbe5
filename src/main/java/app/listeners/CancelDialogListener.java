/*
 * Routes a cancel-style button click to one of three handlers picked by the type code, with the
 * owner cast to match: signing out from the profile screen, telling an optional callback, or, for
 * any other type, the auth error dialog's handler.
 */
package app.listeners;

import android.content.DialogInterface;

import app.ui.AlertDialogs;
import app.util3.AppUtils;

import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    public CancelDialogListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                // getClass serves as a null check here: a null fragment throws before the dialog
                // is cancelled.
                profileFragment.getClass();
                dialogInterface.cancel();
                AppUtils.signOut(profileFragment.mActivity, profileFragment.mUserId);
                return;
            case 1:
                AlertDialogs.DialogCallback dialogCallback = (AlertDialogs.DialogCallback) this.owner;
                dialogInterface.cancel();
                // A null callback is allowed; the dialog is still cancelled.
                if (dialogCallback != null) {
                    dialogCallback.onCanceled();
                    return;
                }
                return;
            default:
                AuthErrorDialog.onGoToKPOpenUrl((AuthErrorDialog) this.owner, dialogInterface, i);
                return;
        }
    }
}
