/*
 * Handles the medication detail popup menu. Edit schedule marks the activity as editing, then
 * either prompts for NLP reminders or adds a reminder. Delete schedule asks for confirmation, and
 * cancel dismisses the popup. Every item, matched or not, is reported as handled.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class MedicationMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MedicationDetailActivity activity;
    /**
     * Kept so that the cancel item can dismiss the same menu it belongs to.
     */
    public final PopupMenu popupMenu;

    public MedicationMenuItemClickListener(MedicationDetailActivity medicationDetailActivity, PopupMenu popupMenu) {
        this.activity = medicationDetailActivity;
        this.popupMenu = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MedicationDetailActivity medicationDetailActivity = this.activity;
        medicationDetailActivity.getClass();
        int editScheduleId = R.id.editSchedule;
        if (menuItem.getItemId() == editScheduleId) {
            medicationDetailActivity.isEditingSchedule = true;
            // Defaults to false. A blank config value or any exception while reading it keeps it
            // false, and parseBoolean gives true only for "true" in any letter case.
            boolean shouldPerformNlp = false;
            try {
                if (!AppUtils.isBlank(AppUtils.getConfigValue("shouldPerformNLP"))) {
                    shouldPerformNlp = Boolean.parseBoolean(AppUtils.getConfigValue("shouldPerformNLP"));
                }
            } catch (Exception e) {
                e.getMessage();
            }
            if (shouldPerformNlp) {
                Drug drug = medicationDetailActivity.drug;
                // The prompt appears only for a non-null managed drug, shown in the detail view,
                // whose guid has no entry yet in the runtime NLP reminders map. Otherwise control
                // falls through to addReminder.
                if (drug != null && drug.isManaged() && RunTimeData.getInstance().isMedDetailView() && !RunTimeData.getInstance().getDrugsNLPRemindersList().containsKey(medicationDetailActivity.drug.getGuid())) {
                    medicationDetailActivity.promptNlp(medicationDetailActivity.drug);
                    return true;
                }
            }
            medicationDetailActivity.addReminder(1);
        } else if (menuItem.getItemId() == R.id.deleteSchedule) {
            medicationDetailActivity.confirmDeleteSchedule(false);
        } else if (menuItem.getItemId() == R.id.cancel) {
            this.popupMenu.dismiss();
        }
        return true;
    }
}
