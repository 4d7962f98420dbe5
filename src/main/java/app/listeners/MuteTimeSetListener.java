/*
 * Applies a picked start time for the mute-as-needed window in dose settings. An unchanged hour
 * and minute returns at once. Otherwise the fragment's start fields and start label are updated,
 * the time is stored with seconds under the muteAsNeededAlertStart key, and the change is logged.
 * The end time is never touched.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.dao.PillDataAccess;
import zaldeza.dose.DoseUtils;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.model.UserPreferences;

public final class MuteTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DoseSettingsFragment fragment;

    public MuteTimeSetListener(DoseSettingsFragment doseSettingsFragment) {
        this.fragment = doseSettingsFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        DoseSettingsFragment doseSettingsFragment = this.fragment;
        // Picking 08:30 when the start is already 08:30 skips the label update, the storage and
        // the log.
        if (doseSettingsFragment.muteStartHour == hourOfDay && doseSettingsFragment.muteStartMinute == minute) {
            return;
        }
        // The fields are updated first, so the stored and logged strings below are built from the
        // new values.
        doseSettingsFragment.muteStartHour = hourOfDay;
        doseSettingsFragment.muteStartMinute = minute;
        TextView textView = doseSettingsFragment.mMuteAlertStartTime;
        androidx.fragment.app.FragmentActivity context = doseSettingsFragment.mActivity;
        // A detached fragment gets a null label text, which shows empty, while the fields still
        // change.
        textView.setText(context != null ? DoseUtils.formatTimeForDisplay(context, hourOfDay, minute) : null);
        // Storage happens only while the fragment has a context. With user preferences the time is
        // saved under their user id; without them, under the primary user id.
        if (doseSettingsFragment.userPreferences != null) {
            if (doseSettingsFragment.mContext != null) {
                String timeOfDayString = DoseUtils.formatTimeWithSeconds(doseSettingsFragment.muteStartHour, doseSettingsFragment.muteStartMinute);
                UserPreferences userPrefs = doseSettingsFragment.userPreferences;
                PillDataAccess.setMuteAsNeededTime(timeOfDayString, "muteAsNeededAlertStart", userPrefs != null ? userPrefs.getUserId() : null);
            }
        } else if (doseSettingsFragment.mContext != null) {
            String timeOfDayString2 = DoseUtils.formatTimeWithSeconds(doseSettingsFragment.muteStartHour, doseSettingsFragment.muteStartMinute);
            PillDataAccess.setMuteAsNeededTime(timeOfDayString2, "muteAsNeededAlertStart", doseSettingsFragment.mContext != null ? PillDataAccess.getPrimaryUserId() : null);
        }
        // Logs the key and the formatted start time with empty extra values; it runs even when no
        // context allowed storage.
        AppUtils.logMuteAsNeededAlert(doseSettingsFragment.getActivity(), doseSettingsFragment.userPreferences, "muteAsNeededAlertStart", DoseUtils.formatTimeWithSeconds(doseSettingsFragment.muteStartHour, doseSettingsFragment.muteStartMinute), "", "");
    }
}
