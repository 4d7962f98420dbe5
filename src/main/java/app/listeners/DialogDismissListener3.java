/*
 * Dismisses the tapped dialog for every kind; kind 1 and the default case first throw if the
 * dialog is null.
 */
package app.listeners;

import android.content.DialogInterface;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener3(int kind) {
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
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The default case also clears the loading-in-progress flag in RunTimeData before
                // dismissing, so the flag is already false when the dialog closes.
                RunTimeData.getInstance().setLoadingInProgress(false);
                dialogInterface.dismiss();
                return;
        }
    }
}
