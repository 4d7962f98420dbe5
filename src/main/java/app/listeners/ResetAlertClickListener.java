/*
 * Dialog button handler that dismisses the dialog for every kind. Kinds other than 0 and 1 first
 * clear the runtime data's click and alert-displayed flags.
 */
package app.listeners;

import android.content.DialogInterface;


import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class ResetAlertClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ResetAlertClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                // Both flags are cleared before dismiss, so they are already reset by the time the
                // dialog closes.
                RunTimeData.getInstance().setClickFlg(false);
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                dialogInterface.dismiss();
                return;
        }
    }
}
