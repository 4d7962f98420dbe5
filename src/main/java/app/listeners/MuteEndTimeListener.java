/*
 * Stores a new as-needed mute end time picked in a TimePickerDialog. It updates the fragment's
 * hour and minute, shows the formatted time, then saves and syncs it under the
 * "muteAsNeededAlertEnd" key.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lannotor.zaldeza.model.UserPreferences;

import app.dao.PillDataAccess;
import app.util3.AppUtils;
import zaldeza.dose.DoseUtils;

public final class MuteEndTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final com.lannotor.zaldeza.android.DoseSettingsFragment muteFragment;

    public MuteEndTimeListener(com.lannotor.zaldeza.android.DoseSettingsFragment muteFragment) {
        this.muteFragment = muteFragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        com.lannotor.zaldeza.android.DoseSettingsFragment fragment = muteFragment;
        // Picking the time that is already set does nothing, so no save and no sync happen.
        if (fragment.muteEndHour != hourOfDay || fragment.muteEndMinute != minute) {
            fragment.muteEndHour = hourOfDay;
            fragment.muteEndMinute = minute;
            TextView endTimeView = fragment.mMuteAlertEndTime;
            // With no mActivity, the label gets null text.
            endTimeView.setText(fragment.mActivity != null ? DoseUtils.formatTimeForDisplay(fragment.mActivity, hourOfDay, minute) : null);
            // The user id comes from mUserPreferences when that is present, otherwise from
            // PillDataAccess.getPrimaryUserId; either save needs mContext to be non-null.
            if (fragment.mUserPreferences != null) {
                if (fragment.mContext != null) {
                    String endTime = DoseUtils.formatTimeWithSeconds(fragment.muteEndHour, fragment.muteEndMinute);
                    UserPreferences preferences = fragment.mUserPreferences;
                    PillDataAccess.savePreference(endTime, "muteAsNeededAlertEnd", preferences != null ? preferences.getUserId() : null);
                }
            } else if (fragment.mContext != null) {
                PillDataAccess.savePreference(DoseUtils.formatTimeWithSeconds(fragment.muteEndHour, fragment.muteEndMinute), "muteAsNeededAlertEnd",
                        fragment.mContext != null ? PillDataAccess.getPrimaryUserId() : null);
            }
            // The sync runs for every changed time, even when neither save ran because mContext
            // was null.
            AppUtils.syncPreference(fragment.getActivity(), fragment.mUserPreferences, "muteAsNeededAlertEnd", "",
                    DoseUtils.formatTimeWithSeconds(fragment.muteEndHour, fragment.muteEndMinute), "");
        }
    }

}
