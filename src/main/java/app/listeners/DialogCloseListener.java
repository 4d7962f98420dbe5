/*
 * Dismisses the dialog on every button tap for all kinds; each kind other than 0 first throws if
 * the dialog is null.
 */
package app.listeners;

import android.content.DialogInterface;

import app.settings.AppSettings;


public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCloseListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // Kind 1 makes sure the shared AppSettings instance exists before dismissing; an
                // existing instance is kept as it is.
                if (AppSettings.instance == null) {
                    AppSettings.instance = new AppSettings();
                }
                dialogInterface.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
        }
    }
}
