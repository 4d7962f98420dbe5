/*
 * Dialog button handler that closes the dialog. Kind 3 cancels it, which also notifies any cancel
 * listener, and every other kind dismisses it.
 */
package app.listeners;

import android.content.DialogInterface;



public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the action; 0, 1, 2 and any unmatched value all dismiss, and only 3 cancels.
     */
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which index is never used.
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
