/*
 * Reacts to a dialog being dismissed by calling dismiss on that same dialog.
 */
package app.refill.ui;

import android.content.DialogInterface;

/**
 * Handles dialog dismiss
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
