/*
 * Dialog click router with four outcomes picked by selector. Selector 0 closes
 * ForgotUserIDFragment's failure dialog, 1 triggers AuthErrorDialog's biometric retry, and 2 calls
 * AuthErrorDialog.Companion.onCallAndFinish with the target as a Context. Every other value goes
 * to SelfRegisterFragment's result-dialog handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class ForgotUserIdSelfRegisterDialogRouter implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public ForgotUserIdSelfRegisterDialogRouter(Object object, int n) {
        this.selector = n;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Only the empty case 2 reaches the call after the switch. For example, selector 5 hits
        // default and goes to SelfRegisterFragment, not onCallAndFinish.
        switch (this.selector) {
            default: {
                SelfRegisterFragment.onResultDialogClicked((SelfRegisterFragment)this.target, dialogInterface, n);
                return;
            }
            case 0: {
                ForgotUserIDFragment$updateViews$1$2.onFailureDialogClosed((ForgotUserIDFragment)this.target, dialogInterface, n);
                return;
            }
            case 1: {
                AuthErrorDialog.onBiometricRetry((AuthErrorDialog)this.target, dialogInterface, n);
                return;
            }
            case 2: 
        }
        AuthErrorDialog.Companion.onCallAndFinish((Context)this.target, dialogInterface, n);
    }
}
