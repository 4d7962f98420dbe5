/*
 * Reacts to the mute-as-needed-alert switch in dose settings. Turning it on resets the mute alert
 * when preferences exist with a blank stored value, shows the mute layout, and fills the start and
 * end labels from the fragment's hour and minute fields; turning it off hides the layout. Either
 * way it logs an analytics event, stores the new state with the current times, and records the
 * change through AppUtils.logMuteAsNeededAlert.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.analytics.Analytics;
import app.dao.PillDataAccess;
import zaldeza.dose.DoseUtils;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.model.UserPreferences;

public final class MuteAlertToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fragment whose mute hour and minute fields, views and preferences this listener reads.
     */
    public final DoseSettingsFragment fragment;

    public MuteAlertToggleListener(DoseSettingsFragment doseSettingsFragment) {
        this.fragment = doseSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DoseSettingsFragment doseSettingsFragment = this.fragment;
        if (isChecked) {
            UserPreferences userPreferences = doseSettingsFragment.userPreferences;
            // Runs only when preferences exist and their stored value is blank, and it comes
            // before the labels are filled from the mute hour and minute fields.
            if (userPreferences != null && AppUtils.isBlank(userPreferences.getMuteAsNeededAlertOn())) {
                doseSettingsFragment.resetMuteAlert();
            }
            View view = doseSettingsFragment.muteAlertLayout;
            if (view != null) {
                // A missing layout is skipped in both branches.
                view.setVisibility(View.VISIBLE);
            }
            TextView textView = doseSettingsFragment.mMuteAlertStartTime;
            androidx.fragment.app.FragmentActivity context = doseSettingsFragment.mActivity;
            // With no attached activity the label is given null, which a TextView shows as empty.
            textView.setText(context != null ? DoseUtils.formatTimeForDisplay(context, doseSettingsFragment.muteStartHour, doseSettingsFragment.muteStartMinute) : null);
            TextView textView2 = doseSettingsFragment.mMuteAlertEndTime;
            androidx.fragment.app.FragmentActivity context2 = doseSettingsFragment.mActivity;
            textView2.setText(context2 != null ? DoseUtils.formatTimeForDisplay(context2, doseSettingsFragment.muteEndHour, doseSettingsFragment.muteEndMinute) : null);
        } else {
            View view2 = doseSettingsFragment.muteAlertLayout;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        // The analytics event is sent only when an Analytics instance exists.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(doseSettingsFragment.mActivity, "mute_alert_toggle", "value", isChecked ? "on" : "off");
        }
        // "1" or "0" is stored only while the fragment has a context. It goes under the preferences'
        // user id, or under the primary user id when there are no preferences. Unchecking still
        // writes the current start and end times.
        if (doseSettingsFragment.userPreferences != null) {
            if (doseSettingsFragment.mContext != null) {
                String str2 = isChecked ? "1" : "0";
                // Times are formatted with seconds for storage, while the labels above use the
                // display format.
                String timeOfDayString = DoseUtils.formatTimeWithSeconds(doseSettingsFragment.muteStartHour, doseSettingsFragment.muteStartMinute);
                String timeOfDayString2 = DoseUtils.formatTimeWithSeconds(doseSettingsFragment.muteEndHour, doseSettingsFragment.muteEndMinute);
                UserPreferences userPrefs = doseSettingsFragment.userPreferences;
                PillDataAccess.setMuteAsNeededAlert(str2, timeOfDayString, timeOfDayString2, userPrefs != null ? userPrefs.getUserId() : null);
            }
        } else if (doseSettingsFragment.mContext != null) {
            String str3 = isChecked ? "1" : "0";
            String timeOfDayString3 = DoseUtils.formatTimeWithSeconds(doseSettingsFragment.muteStartHour, doseSettingsFragment.muteStartMinute);
            String timeOfDayString4 = DoseUtils.formatTimeWithSeconds(doseSettingsFragment.muteEndHour, doseSettingsFragment.muteEndMinute);
            PillDataAccess.setMuteAsNeededAlert(str3, timeOfDayString3, timeOfDayString4, doseSettingsFragment.mContext != null ? PillDataAccess.getPrimaryUserId() : null);
        }
        // Logs empty key and time strings with the new state as "1" or "0". This runs whichever
        // branch ran above, even when nothing was stored.
        AppUtils.logMuteAsNeededAlert(doseSettingsFragment.getActivity(), doseSettingsFragment.userPreferences, "", "", "", isChecked ? "1" : "0");
    }
}
