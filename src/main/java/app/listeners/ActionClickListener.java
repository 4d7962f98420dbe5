package app.listeners;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.android.PrivacyAndTC;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.Phone;

import org.kp.mdk.kpconsumerauth.model.Alert;
import org.kp.mdk.kpconsumerauth.ui.adapter.AlertBannerAdapter;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.analytics.AnalyticsTracker;
import app.history3.HistoryBulkActionViewModel;
import app.ui.ClickUtils;
import app.util3.AppUtils;
import home.tapering.TaperingMedListAdapter;

/**
 * One listener shared by several screens. actionId fixes which types target and payload must have,
 * and a mismatched pair fails its cast with ClassCastException. Any id other than 0 to 3 goes to
 * the alert banner branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            // Turn-off-alert: marks the alert dismissed and inactive, shows the alert-off banner,
            // hides the alert rows and restores the green record-dose button.
            case 0: {
                MedicationDetailActivity activity = (MedicationDetailActivity) target;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;
                RunTimeData.getInstance().setLoadingInProgress(false);
                activity.isAlertDismissed = true;
                dialog.dismiss();
                // The getInstance result is unused; logEvent is called statically.
                AnalyticsTracker.getInstance();
                AnalyticsTracker.logEvent(activity, "turn_off_alert_on_alert", "action", "Turn Off Alert");
                activity.isAlertActive = false;
                activity.binding.alertOffBanner.alertOffLayout.setVisibility(View.VISIBLE);
                View[] views = new View[2];
                views[0] = activity.binding.doseDetails.alertActionsLayout;
                views[1] = activity.binding.doseDetails.alertInfoLayout;
                AppUtils.setViewsVisibility(View.GONE, views);
                activity.binding.doseDetails.recordDoseButton.setText(R.string.record_dose);
                activity.binding.doseDetails.recordDoseButton.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.green_record_button_bg));
                activity.binding.doseDetails.recordDoseButton.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
                AppUtils.updateDoseButtons(activity.mContext, activity.mTakeButton, activity.mSkipButton, activity.mPostponeButton);
                break;
            }

            case 1: {
                PrivacyAndTC privacyAndTC = (PrivacyAndTC) target;
                Phone phone = (Phone) payload;
                String phoneNumber = phone.getPhoneNumber();
                ActionBar supportActionBar = privacyAndTC.getSupportActionBar();
                // Without an action bar, String.valueOf receives null and passes the text "null".
                privacyAndTC.showCallDialog(phoneNumber, String.valueOf(supportActionBar != null ? supportActionBar.getTitle() : null));
                break;
            }

            case 2: {
                TaperingMedListAdapter adapter = (TaperingMedListAdapter) target;
                Drug drug = (Drug) payload;
                ClickUtils.handleClick(v);
                adapter.listener.onDrugSelected(drug);
                break;
            }

            case 3: {
                HistoryBulkActionViewModel viewModel = (HistoryBulkActionViewModel) target;
                HistoryEvent event = (HistoryEvent) payload;
                viewModel.onHistoryEventSelected(event);
                break;
            }

            // Reached by every actionId above 3, not only one id.
            default:
                AlertBannerAdapter.handleAlertClick((AlertBannerAdapter) target, (Alert) payload, v);
        }

    }

}
