/*
 * Starts a new UpdateDrugTask on the medication detail screen when the button is clicked, passing
 * the confirmed flag fixed at construction; the clicked button index plays no part.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final MedicationDetailActivity activity;
    public final boolean confirmed;

    public ConfirmDialogListener(MedicationDetailActivity medicationDetailActivity, boolean z) {
        this.activity = medicationDetailActivity;
        this.confirmed = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MedicationDetailActivity medicationDetailActivity = this.activity;
        medicationDetailActivity.new UpdateDrugTask(this.confirmed).execute();
    }
}
