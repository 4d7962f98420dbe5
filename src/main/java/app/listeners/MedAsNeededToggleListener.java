/*
 * Reacts to the as-needed switch on a medication detail screen. Turning the switch on either asks
 * for confirmation, when the drug already has scheduled times, or applies the take-as-needed
 * choice directly. Turning it off reverts the choice to scheduled or undefined, resets the
 * interval and hides the schedule subsections when the detail view flag is set. When the choice is
 * applied in this method, a guid refresh and the drug task follow at the end.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.MedicationDetailActivity;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.analytics.Analytics;
import app.dao.PillDataAccess;
import app.databinding.MedicationDetailBinding3;
import app.util3.AppUtils;

public final class MedAsNeededToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MedicationDetailActivity activity;

    public MedAsNeededToggleListener(MedicationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MedicationDetailActivity activity = this.activity;
        // Any open popup on the activity is dismissed first, whichever way the switch moved.
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // showMessage stays true only when the confirmation is shown; both other paths set it to
        // false.
        boolean showMessage = true;
        if (isChecked) {
            Analytics.getInstance();
            Analytics.logEvent(activity, "med_as_needed_toggle", "value", "on");
            // A non-empty time list sends the change to showAsNeededConfirmation; an empty list
            // applies take-as-needed right here.
            if (activity.drug.getSchedule().getTimeList().length() > 0) {
                activity.showAsNeededConfirmation(true);
            } else {
                activity.binding.scheduleSection.setSwitchOn(isChecked);
                if (activity.isEditing) {
                    activity.isEditing = isChecked;
                }
                activity.drug.getPreferences().setPreference("scheduleChoice", "takeAsNeeded");
                activity.applyScheduleChoice("takeAsNeeded");
                // The label shows the no-limit text when the daily limit is 0 or less, and the
                // number otherwise; a limit of 2 shows "2".
                activity.binding.scheduleSection.scheduleText.setText(activity.drug.getSchedule().getDailyLimit() <= 0 ? activity.getString(R.string.no_dose_limit) : String.valueOf(activity.drug.getSchedule().getDailyLimit()));
                activity.updateDoseLimitView();
                showMessage = false;
            }
        } else {
            Analytics.getInstance();
            Analytics.logEvent(activity, "med_as_needed_toggle", "value", "off");
            // Turning off falls back to "scheduled" when times exist and to "undefined" when the
            // list is empty, and the same string is passed with the drug guid to
            // resetPillInterval.
            String str = activity.drug.getSchedule().getTimeList().length() > 0 ? "scheduled" : "undefined";
            activity.drug.getPreferences().setPreference("scheduleChoice", str);
            activity.drug.setInterval(0);
            String guid = activity.drug.getGuid();
            PillDataAccess.resetPillInterval(guid, str);
            activity.binding.scheduleSection.setEditable(false);
            activity.isEditing = false;
            // The schedule subsections are hidden with visibility 8 (View.GONE) only while the
            // detail view flag is set.
            if (RunTimeData.getInstance().isMedDetailView()) {
                View[] viewArr = new View[3];
                MedicationDetailBinding3 medicationDetailBinding3 = activity.binding.scheduleSection;
                viewArr[0] = medicationDetailBinding3.subtitleText;
                viewArr[1] = medicationDetailBinding3.detailsLayout;
                viewArr[2] = medicationDetailBinding3.scrollContainer.rootLayout;
                AppUtils.setVisibilityAll(8, viewArr);
            }
            activity.refreshScheduleViews();
            activity.refreshReminderViews();
            activity.refreshAsNeededViews();
            showMessage = false;
        }
        // a new schedule guid is stored only when the choice was applied here
        if (!showMessage) {
            activity.drug.setScheduleGuid(AppUtils.generateReplayId());
            String scheduleGuid = activity.drug.getScheduleGuid();
            String drugGuid = activity.drug.getGuid();
            PillDataAccess.updatePillScheduleGuid(scheduleGuid, drugGuid);
            AppUtils.runDrugTask(activity.activityContext, activity.drug);
        }
    }
}
