/*
 * Dialog button handler whose behavior is picked by the action code given at construction. Codes 2
 * and 3 hand the click and button index to FrontDoorViewModel and KpCustomDialogFactory. Code 4
 * clears two RunTimeData flags before dismissing. Every other code, including 0 and 1, just
 * dismisses the dialog.
 */
package app.home.ui;

import android.content.DialogInterface;

import org.kp.mdk.kpconsumerauth.ui.FrontDoorViewModel;
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactory;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                FrontDoorViewModel.dismissDialog(dialog, which);
                break;
            case 3:
                KpCustomDialogFactory.onNegativeButtonClick(dialog, which);
                break;
            case 4:
                // Both flags are cleared on the shared RunTimeData instance, so every reader of
                // that instance sees them false after this click.
                RunTimeData.getInstance().setClickFlg(false);
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
