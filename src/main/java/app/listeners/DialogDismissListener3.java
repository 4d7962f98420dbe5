package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

import org.kp.tpmg.mykpmeds.activation.activity.WebViewActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * Dialog button handler that only dismisses, except in the default case. Kind picks which caller
 * it serves.
 */
public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener3(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int initMarker = MedicationDetailActivity.INIT_MARKER;
                dialogInterface.dismiss();
                return;
            case 1:
                int fragmentInitMarker = ReminderFragment.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            case 2:
                int handlerInitMarker = WebViewActivity.PhoneLinkHandler.INIT_MARKER;
                dialogInterface.dismiss();
                return;
            // Any kind above 2 also clears the loading-in-progress flag before the dialog is
            // dismissed.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                RunTimeData.getInstance().setLoadingInProgress(false);
                dialogInterface.dismiss();
                return;
        }
    }
}
