/*
 * Routes a dialog button click to one of two handlers, chosen by the selector fixed at
 * construction. Selector 0 goes to the AcceptTNCInterruptFragment error-dialog dismissal handler,
 * and any other value goes to AuthErrorDialog's OK-dismiss-and-finish handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class AcceptTncDialogClickRouter implements DialogInterface.OnClickListener {
    public final int selector;
    public final Fragment target;

    public AcceptTncDialogClickRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The target must match the type cast in the chosen branch: AcceptTNCInterruptFragment for
        // 0 and AuthErrorDialog otherwise. A mismatch throws ClassCastException.
        switch (this.selector) {
            default: {
                AuthErrorDialog.onOkDismissAndFinish((AuthErrorDialog)this.target, dialogInterface, n);
                return;
            }
            case 0: 
        }
        AcceptTNCInterruptFragment$onViewCreated$7.onErrorDialogDismissed((AcceptTNCInterruptFragment)this.target, dialogInterface, n);
    }
}
