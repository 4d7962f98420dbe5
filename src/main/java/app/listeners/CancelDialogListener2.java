/*
 * When the dialog is cancelled, clears the detail activity's turn-off-alert flag and then reports
 * the stored dialog as closed through onAlertClosed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class CancelDialogListener2
implements DialogInterface.OnCancelListener {
    public final MedicationDetailActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public CancelDialogListener2(MedicationDetailActivity medicationDetailActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = medicationDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MedicationDetailActivity medicationDetailActivity = this.activity;
        // Cancelling counts as not having chosen turn-off, so the flag is reset even if it was set
        // earlier.
        medicationDetailActivity.isTurnOffAlertClicked = false;
        medicationDetailActivity.onAlertClosed(this.dialog);
    }
}
