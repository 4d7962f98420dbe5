/*
 * Dialog button listener whose action, fixed at construction, decides how a press ends the dialog.
 * Action 0 dismisses and 2 cancels. Actions 1 and 3 also reset flags in the RunTimeData singleton.
 * Any other value is handed to AlertDialogFragment.onCancelButtonClick with the button index.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.util3.AppUtils;

import org.kp.mdk.kpconsumerauth.ui.AlertDialogFragment;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickHandler(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                ArrayList<String> arrayList = AppUtils.pendingNotes;
                // Clears the click flag, dismisses, and then resets the alert flag, the runtime
                // SSO session ID and the logged-in timeout flag, so the stored session state is
                // emptied along with the dialog.
                RunTimeData.getInstance().setClickFlg(false);
                dialogInterface.dismiss();
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                RunTimeData.getInstance().setRuntimeSSOSessionID(null);
                RunTimeData.getInstance().setUserLogedInAndAppTimeout(false);
                break;
            case 2:
                // Unlike dismiss, cancel also runs the dialog's OnCancelListener, if one is set,
                // as it closes.
                dialogInterface.cancel();
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                RunTimeData.getInstance().setClickFlg(false);
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                dialogInterface.dismiss();
                break;
            default:
                AlertDialogFragment.onCancelButtonClick(dialogInterface, i);
                break;
        }
    }
}
