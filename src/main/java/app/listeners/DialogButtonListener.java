/*
 * Dismisses the dialog on a button tap for kinds 0 and 1, kind 0 first throwing if the dialog is
 * null; any other kind passes the dialog and the button index to the custom dialog factory's
 * positive-button handler instead.
 */
package app.listeners;

import android.content.DialogInterface;


import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactory;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                KpCustomDialogFactory.onPositiveButtonClick(dialogInterface, which);
                return;
        }
    }
}
