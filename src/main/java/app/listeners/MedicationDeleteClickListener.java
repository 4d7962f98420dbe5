/*
 * Confirms deletion from a medication detail screen: it logs a med_archive_delete event, starts
 * the activity's ArchiveDeleteTask with its drug id, closes the dialog and finishes the screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

import app.analytics.Analytics;

public final class MedicationDeleteClickListener implements DialogInterface.OnClickListener {
    public final MedicationDetailActivity activity;
    public final PushNotificationActivity context;

    public MedicationDeleteClickListener(MedicationDetailActivity medicationDetailActivity, MedicationDetailActivity medicationDetailActivity2) {
        this.activity = medicationDetailActivity;
        this.context = medicationDetailActivity2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MedicationDetailActivity detailActivity = this.activity;
        // getClass() throws NullPointerException if no Analytics instance exists, so this path
        // requires one, unlike the guarded logging in the other listeners.
        Analytics.getInstance().getClass();
        Analytics.logEvent(detailActivity, "med_archive_delete");
        detailActivity.new ArchiveDeleteTask().execute(this.context, detailActivity.drugId);
        dialogInterface.dismiss();
        // The screen is finished only after the task has been started and the dialog dismissed.
        this.context.finish();
    }
}
