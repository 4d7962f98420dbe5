/*
 * Handles a dialog button press by the type set at construction. Type 0 does nothing, 1 dismisses,
 * 2 cancels, and any other value clears the alert-displayed flag, dismisses, then clears the click
 * flag on RunTimeData.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util3.AppUtils;


import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class AlertDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;

    public AlertDialogClickListener2(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                ArrayList<String> arrayList = AppUtils.pendingNotes;
                dialogInterface.dismiss();
                return;
            case 2:
                // Cancel, unlike dismiss, also notifies the dialog's cancel listener.
                dialogInterface.cancel();
                return;
            default:
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                dialogInterface.dismiss();
                RunTimeData.getInstance().setClickFlg(false);
                return;
        }
    }
}
