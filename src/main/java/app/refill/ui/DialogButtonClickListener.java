/*
 * Routes a dialog button click by an action code fixed at construction: codes 0 and 1 dismiss the
 * dialog, code 2 forwards the click to the alert fragment's optional-button handler, and any other
 * code goes to the custom dialog factory's neutral-button handler.
 */
package app.refill.ui;

import android.content.DialogInterface;

import org.kp.mdk.kpconsumerauth.ui.AlertDialogFragment;
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactory;

/**
 * Handles dialog button click
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    /**
     * Set once per listener; any value other than 0, 1 or 2, including negatives, takes the
     * default branch.
     */
    final int action;

    public DialogButtonClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            case 2:
                AlertDialogFragment.onOptionalButtonClick(dialogInterface, index);
                break;
            default:
                KpCustomDialogFactory.onNeutralButtonClick(dialogInterface, index);
                break;
        }
    }
}
