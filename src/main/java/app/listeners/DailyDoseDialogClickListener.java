/*
 * Dialog click handler with three actions, chosen by the id given at construction. Action 0
 * commits the daily dose limit picked on a medication detail screen. It records the schedule
 * choice and assigns and stores a fresh schedule guid. It then either clears the limit when the
 * picker reads 0, or saves the non-zero limit to the schedule, the preferences and the data store
 * and runs the drug task. Action 1 records the tapped index on a dose settings fragment, and any
 * other id dismisses the dialog and opens the website from the login screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.Preferences;
import com.lannotor.zaldeza.model.Schedule;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;

import app.dao.PillDataAccess;
import app.util3.AppUtils;

public final class DailyDoseDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public DailyDoseDialogClickListener(Object obj, int number) {
        this.actionId = number;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.actionId;
        Object target = this.target;
        switch (action) {
            case 0:
                MedicationDetailActivity medicationDetailActivity = (MedicationDetailActivity) target;
                // The picker value is copied into dailyLimit first; every later step in this
                // branch reads the field, not the picker.
                medicationDetailActivity.dailyLimit = medicationDetailActivity.dailyLimitPicker.getValue();
                // The schedule choice depends only on whether an as-needed alert exists, and it is
                // set before the zero check so that both paths keep it.
                if (medicationDetailActivity.hasAsNeededAlert()) {
                    medicationDetailActivity.drug.getPreferences().setPreference("scheduleChoice", "asNeededWithAlert");
                } else {
                    medicationDetailActivity.drug.getPreferences().setPreference("scheduleChoice", "takeAsNeeded");
                }
                // A new schedule guid is generated and persisted against the drug guid before the
                // limit is examined, so even a zero limit changes the stored schedule guid.
                medicationDetailActivity.drug.setScheduleGuid(AppUtils.generateReplayId());
                String scheduleGuid = medicationDetailActivity.drug.getScheduleGuid();
                String str = medicationDetailActivity.drugGuid;
                PillDataAccess.updatePillScheduleGuid(scheduleGuid, str);
                int newLimit = medicationDetailActivity.dailyLimit;
                // A limit of 0 means no limit: the label shows the no-limit text, the limit type
                // becomes None, and maxNumDailyDoses is stored as "0". This path returns early, so
                // the schedule-choice save and the drug task below run only for non-zero limits.
                if (newLimit == 0) {
                    medicationDetailActivity.binding.scheduleSection.scheduleText.setText(medicationDetailActivity.getString(R.string.no_dose_limit));
                    medicationDetailActivity.drug.getSchedule().setDailyLimitType(Schedule.DailyLimitType.None);
                    medicationDetailActivity.drug.getSchedule().setDailyLimit(medicationDetailActivity.dailyLimit);
                    medicationDetailActivity.drug.getPreferences().setPreference("maxNumDailyDoses", String.valueOf(medicationDetailActivity.dailyLimit));
                    Drug drug = medicationDetailActivity.drug;
                    drug.setSchedule(drug.getSchedule());
                    medicationDetailActivity.updateDailyLimit(medicationDetailActivity.dailyLimit);
                    return;
                }
                medicationDetailActivity.updateDailyLimit(newLimit);
                medicationDetailActivity.binding.scheduleSection.scheduleText.setText(String.valueOf(medicationDetailActivity.dailyLimit));
                Preferences preferences = medicationDetailActivity.drug.getPreferences();
                int currentLimit = medicationDetailActivity.dailyLimit;
                // For a picked limit of 3, maxNumDailyDoses is stored as "3" and the schedule's
                // daily limit is set to 3.
                preferences.setPreference("maxNumDailyDoses", currentLimit != 0 ? String.valueOf(currentLimit) : "-1");
                medicationDetailActivity.drug.getSchedule().setDailyLimit(medicationDetailActivity.dailyLimit);
                medicationDetailActivity.limitPickerState = 0;
                medicationDetailActivity.updateDailyLimit(medicationDetailActivity.dailyLimit);
                // The schedule choice written above is read back through AppUtils and saved for
                // the drug guid, and then the drug task runs with the updated drug.
                String scheduleChoice = AppUtils.getScheduleChoice(medicationDetailActivity.drug);
                String drugGuid = medicationDetailActivity.drugGuid;
                PillDataAccess.updateScheduleChoice(scheduleChoice, drugGuid);
                AppUtils.runDrugTask(medicationDetailActivity.context, medicationDetailActivity.drug);
                dialog.dismiss();
                return;
            case 1:
                DoseSettingsFragment doseSettingsFragment = (DoseSettingsFragment) target;
                // The tapped item's index is stored as the selection, and the dialog is left open.
                doseSettingsFragment.selectedOption = which;
                return;
            default:
                // Any id other than 0 and 1 expects a LoginActivity target.
                LoginActivity loginActivity = (LoginActivity) target;
                dialog.dismiss();
                loginActivity.openWebsite();
                return;
        }
    }
}
