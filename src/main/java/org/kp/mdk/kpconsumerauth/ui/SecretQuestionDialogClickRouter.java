/*
 * Dialog click router. Selector 0 passes the click to the
 * SecretQuestionsInterruptFragment$onViewCreated$3 error-dialog handler. Any other value goes to
 * AuthErrorDialog.onGoToKPAndDismiss.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class SecretQuestionDialogClickRouter implements DialogInterface.OnClickListener {
    public final int selector;
    public final Fragment target;

    public SecretQuestionDialogClickRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Target is cast to SecretQuestionsInterruptFragment for 0 and to AuthErrorDialog
        // otherwise. A fragment of another class throws ClassCastException.
        switch (this.selector) {
            case 0: {
                SecretQuestionsInterruptFragment$onViewCreated$3.onErrorDialogDismissed((SecretQuestionsInterruptFragment)this.target, dialogInterface, n);
                return;
            }
            default: 
        }
        AuthErrorDialog.onGoToKPAndDismiss((AuthErrorDialog)this.target, dialogInterface, n);
    }
}
