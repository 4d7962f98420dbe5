/*
 * Click handler that cancels the dialog and then notifies a DialogCallback. Mode 0 calls
 * onConfirmed and any other mode calls onCanceled, the reverse of CancelCallbackClickListener; a
 * null callback just cancels.
 */
package app.ui;

import android.content.DialogInterface;

public final class OkCallbackClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final AlertDialogs.DialogCallback callback;

    public OkCallbackClickListener(AlertDialogs.DialogCallback callBack, int mode) {
        this.mode = mode;
        this.callback = callBack;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For example, showOkCancelDialog gives its Cancel button mode 1, which lands in the
        // default branch and calls onCanceled.
        switch (mode) {
            case 0:
                dialogInterface.cancel();
                if (callback != null) {
                    callback.onConfirmed();
                }
                break;
            default:
                dialogInterface.cancel();
                if (callback != null) {
                    callback.onCanceled();
                }
                break;
        }
    }
}
