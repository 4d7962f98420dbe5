/*
 * Dialog click router. Selector 0 sends the click to ForgotUserIDFragment's locked-account-dialog
 * close handler, and any other selector sends it to AuthErrorDialog.Companion's call-button
 * handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class ForgotUserIdDialogClickRouter implements DialogInterface.OnClickListener {
    public final int selector;
    /**
     * Typed as Object because the branches cast it differently: ForgotUserIDFragment for 0 and
     * Context for every other selector.
     */
    public final Object target;

    public ForgotUserIdDialogClickRouter(Object object, int n) {
        this.selector = n;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.selector) {
            default: {
                AuthErrorDialog.Companion.onCallButtonTap((Context)this.target, dialogInterface, n);
                return;
            }
            case 0: 
        }
        ForgotUserIDFragment$updateViews$1$2.onLockedAccountDialogClosed((ForgotUserIDFragment)this.target, dialogInterface, n);
    }
}
