/*
 * Dismiss handler whose kind chooses the action: kind 0 calls dismiss on the dialog, and any other
 * kind clears the runtime data's loading-in-progress flag.
 */
package app.listeners;

import android.content.DialogInterface;


import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;

    public DialogDismissListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                // The flag sits on the shared runtime singleton, so it is cleared app-wide as soon
                // as the dialog goes away.
                RunTimeData.getInstance().setLoadingInProgress(false);
                return;
        }
    }
}
