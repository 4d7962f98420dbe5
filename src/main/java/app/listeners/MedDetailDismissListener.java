/*
 * When a dialog over a medication detail screen is dismissed, sets the shared RunTimeData flags to
 * mark the detail view as active and not opened from the archive. It then redraws the drug,
 * header, schedule and reminder sections.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class MedDetailDismissListener implements DialogInterface.OnDismissListener {
    public final MedicationDetailActivity activity;

    public MedDetailDismissListener(MedicationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MedicationDetailActivity activity = this.activity;
        RunTimeData runTimeData = RunTimeData.getInstance();
        // The flags are set before the refresh calls, so any of those methods that read
        // RunTimeData see the new values.
        runTimeData.setMedDetailView(true);
        runTimeData.setFromArchive(false);
        dialogInterface.dismiss();
        activity.refreshDrugViews();
        activity.refreshHeader();
        activity.refreshScheduleViews();
        activity.refreshReminderViews();
    }
}
