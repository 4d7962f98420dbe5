/*
 * Handles dialog buttons that need no target object. caseId chooses between plain dismissal,
 * cancellation, and a reset of session flags in RunTimeData that also dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;


import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.util3.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;

    public SimpleDialogClickListener(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseId) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                ArrayList<String> pendingNotes = AppUtils.pendingNotes;
                dialogInterface.dismiss();
                return;
            case 2:
                // Unlike dismiss, cancel also triggers the dialog's cancel listener.
                dialogInterface.cancel();
                return;
            // Any caseId other than 0 to 2 lands here. It clears the click flag, the
            // alert-displayed flag, the SSO session id and the logged-in timeout flag, the same
            // reset SupportDialogClickListener applies before sending the user to support.
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                RunTimeData.getInstance().setClickFlg(false);
                dialogInterface.dismiss();
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                RunTimeData.getInstance().setRuntimeSSOSessionID(null);
                RunTimeData.getInstance().setUserLogedInAndAppTimeout(false);
                return;
        }
    }
}
