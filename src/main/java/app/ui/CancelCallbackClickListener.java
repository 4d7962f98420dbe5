/*
 * Click handler that cancels the dialog and then notifies a DialogCallback. Mode 0 calls
 * onCanceled and any other mode calls onConfirmed; a null callback just cancels.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelCallbackClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final AlertDialogs.DialogCallback callback;

    public CancelCallbackClickListener(AlertDialogs.DialogCallback callBack, int mode) {
        this.mode = mode;
        this.callback = callBack;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancel runs before the callback in both branches, so the callback always runs after the
        // dialog has been canceled.
        switch (mode) {
            case 0:
                dialogInterface.cancel();
                if (callback != null) {
                    callback.onCanceled();
                }
                break;
            default:
                dialogInterface.cancel();
                if (callback != null) {
                    callback.onConfirmed();
                }
                break;
        }
    }
}
