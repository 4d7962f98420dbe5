package com.lannotor.zaldeza.android;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.fingerprint.FingerprintOptInStateListenerContainerActivity;
import com.lannotor.zaldeza.model.ManageMemberObj;
import com.lannotor.zaldeza.model.UserPreferences;

import org.json.JSONObject;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import java.util.Iterator;

import app.activation.login.DialogClickListener;
import app.config.AppConfig;
import app.auth.session.LoginViewModel;
import app.dao.DrugDataManager;
import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import app.listeners.ActionDialogListener;
import app.listeners.ActivityResultListener;
import app.listeners.MultiActionDialogClickListener2;
import app.listeners.BiometricResetLambda;
import app.listeners.MultiClickListener;
import app.listeners.MuteAlertToggleListener;
import app.listeners.MuteEndTimeListener;
import app.listeners.MuteTimeSetListener;
import app.listeners.ScreenshotToggleListener;
import app.listeners.ToggleCheckedListener2;
import app.util3.AppUtils;
import zaldeza.dose.DoseUtils;

/**
 * The dose settings: how often a missed reminder repeats, how many days of history are kept, and
 * whether reminders show while signed out, the members to manage, the reminder sound, the muting of as-needed alerts,
 * screenshots and clearing all stored data. Each change is stored and sent to the server.
 */
public class DoseSettingsFragment extends Fragment {
    /** Minutes between repeated reminders for each choice; the first choice, -1, is never. */
    private static final int[] REPEAT_MINUTES = {-1, 15, 30};
    /** Days of dose history kept for each choice. */
    private static final int[] HISTORY_DAYS = {30, 60, 90};

    public Context mContext;
    public FragmentActivity mActivity;
    public AppCompatActivity mZaldezaActivity;
    public DrugDataManager frontController;
    public UserPreferences mUserPreferences;
    public UserPreferences userPreferences;
    public int mRepeatReminderSelection;
    public int selectedHistoryIndex;
    public TextView mRepeatReminders;
    public TextView mShowHistoryCopyEdit;
    public String[] mShowHistoryItems;
    public Switch mSignedOutRemindersSwitch;
    public TextView mSignedOutCopyEdit;
    public Switch mFingerprintSwitch;
    public LoginViewModel loginViewModel;
    public Uri mDefaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    public PrefsHelper preferenceManager;
    public View muteAlertLayout;
    public TextView mMuteAlertStartTime;
    public TextView mMuteAlertEndTime;
    public int muteStartHour, muteStartMinute, muteEndHour, muteEndMinute;
    public Switch doseSwitch;
    private final ActivityResultLauncher<Intent> ringtonePicker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this, 1));

    public static int toMinutes(int selection) {
        return REPEAT_MINUTES[Math.max(0, Math.min(selection, REPEAT_MINUTES.length - 1))];
    }

    public static int getHistoryDays(int index) {
        return HISTORY_DAYS[Math.max(0, Math.min(index, HISTORY_DAYS.length - 1))];
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dose_settings_fragment, container, false);
        mContext = requireContext();
        mActivity = requireActivity();
        mZaldezaActivity = (AppCompatActivity) requireActivity();
        frontController = DrugDataManager.getInstance(mContext);
        PillDataAccess.initialize(mContext);
        userPreferences = PillDataAccess.getUserPreferences(PillDataAccess.getPrimaryUserId());
        mUserPreferences = userPreferences;
        mShowHistoryItems = getResources().getStringArray(R.array.history_period);

        mRepeatReminders = view.findViewById(R.id.repeat_reminders);
        long periodSecs = PillDataAccess.getSecondaryReminderPeriod(PillDataAccess.getPrimaryUserId());
        for (int i = 0; i < REPEAT_MINUTES.length; i++) {
            if (REPEAT_MINUTES[i] == (periodSecs < 0 ? -1 : periodSecs / 60)) {
                mRepeatReminderSelection = i;
            }
        }
        mRepeatReminders.setText(mRepeatReminderSelection == 0 ? getString(R.string.never)
                : toMinutes(mRepeatReminderSelection) + " " + getString(R.string._minutes_small));
        mRepeatReminders.setOnClickListener(v -> {
            String[] choices = new String[REPEAT_MINUTES.length];
            for (int i = 0; i < choices.length; i++) {
                choices[i] = i == 0 ? getString(R.string.never) : REPEAT_MINUTES[i] + " " + getString(R.string._minutes_small);
            }
            new AlertDialog.Builder(mContext)
                    .setSingleChoiceItems(choices, mRepeatReminderSelection, (d, which) -> mRepeatReminderSelection = which)
                    .setPositiveButton(R.string.ok_text, new DialogClickListener(this, 2))
                    .show();
        });

        mShowHistoryCopyEdit = view.findViewById(R.id.show_history);
        for (int i = 0; i < HISTORY_DAYS.length; i++) {
            if (HISTORY_DAYS[i] == PillDataAccess.getDoseHistoryDays()) {
                selectedHistoryIndex = i;
            }
        }
        mShowHistoryCopyEdit.setText(mShowHistoryItems[selectedHistoryIndex]);
        mShowHistoryCopyEdit.setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(mShowHistoryItems, selectedHistoryIndex, new MultiActionDialogClickListener2(this, 2))
                .setPositiveButton(R.string.ok_text, new ActionDialogListener(this, 1))
                .show());

        mSignedOutRemindersSwitch = view.findViewById(R.id.signed_out_reminders_switch);
        mSignedOutCopyEdit = view.findViewById(R.id.signed_out_copy_edit);
        boolean optedIn = userPreferences != null && "1".equals(userPreferences.getQuickviewOptIned());
        mSignedOutRemindersSwitch.setChecked(optedIn);
        mSignedOutCopyEdit.setText(optedIn ? R.string.signed_out_reminder_on_text : R.string.signed_out_reminder_off_text);
        mSignedOutRemindersSwitch.setOnCheckedChangeListener(new ToggleCheckedListener2(this, 1));

        preferenceManager = PrefsHelper.getInstance(mContext);
        view.findViewById(R.id.reminder_sound).setOnClickListener(v -> {
            String sound = PillDataAccess.getReminderSoundFileName(mContext);
            ringtonePicker.launch(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, "silence".equals(sound) ? null
                            : "default".equals(sound) ? mDefaultRingtoneUri : Uri.parse(sound)));
        });

        resetMuteAlert();
        if (userPreferences != null && !AppUtils.isBlank(userPreferences.getMuteAsNeededAlertStart())
                && !AppUtils.isBlank(userPreferences.getMuteAsNeededAlertEnd())) {
            int[] start = DoseUtils.parseTimeParts(userPreferences.getMuteAsNeededAlertStart());
            int[] end = DoseUtils.parseTimeParts(userPreferences.getMuteAsNeededAlertEnd());
            muteStartHour = start[0];
            muteStartMinute = start[1];
            muteEndHour = end[0];
            muteEndMinute = end[1];
        }
        muteAlertLayout = view.findViewById(R.id.mute_alert_layout);
        mMuteAlertStartTime = view.findViewById(R.id.mute_alert_start_time);
        mMuteAlertEndTime = view.findViewById(R.id.mute_alert_end_time);
        mMuteAlertStartTime.setOnClickListener(v -> new TimePickerDialog(mContext, new MuteTimeSetListener(this),
                muteStartHour, muteStartMinute, DateFormat.is24HourFormat(mContext)).show());
        mMuteAlertEndTime.setOnClickListener(v -> new TimePickerDialog(mContext, new MuteEndTimeListener(this),
                muteEndHour, muteEndMinute, DateFormat.is24HourFormat(mContext)).show());
        Switch muteSwitch = view.findViewById(R.id.mute_alert_switch);
        boolean muted = userPreferences != null && "1".equals(userPreferences.getMuteAsNeededAlertOn());
        muteSwitch.setChecked(muted);
        muteAlertLayout.setVisibility(muted ? View.VISIBLE : View.GONE);
        mMuteAlertStartTime.setText(DoseUtils.formatTimeForDisplay(mContext, muteStartHour, muteStartMinute));
        mMuteAlertEndTime.setText(DoseUtils.formatTimeForDisplay(mContext, muteEndHour, muteEndMinute));
        muteSwitch.setOnCheckedChangeListener(new MuteAlertToggleListener(this));

        Switch screenshotSwitch = view.findViewById(R.id.screenshot_switch);
        screenshotSwitch.setChecked(!AppConfig.secureWindow);
        screenshotSwitch.setOnCheckedChangeListener(new ScreenshotToggleListener(this));

        view.findViewById(R.id.clear_all_data).setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setMessage(R.string.clear_all_stored_data_confirm)
                .setPositiveButton(R.string.ok_text, (d, which) -> new k_2(this, 6).run())
                .setNegativeButton(R.string.cancel, null)
                .show());
        mFingerprintSwitch = view.findViewById(R.id.settings_fingerprint_sign_in_switch);
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        loginViewModel.getMessageData().observe(getViewLifecycleOwner(), new BiometricResetLambda(this)::invoke);

        ViewGroup members = view.findViewById(R.id.members_root_view);
        for (ManageMemberObj member : PillDataAccess.loadManageMembers()) {
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, members, false);
            row.setText(member.getDisplaySortedName());
            row.setOnClickListener(new MultiClickListener(2, member, this));
            members.addView(row);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBiometricState();
    }

    /**
     * Shows the fingerprint sign-in switch where the device can use it, on while the member is
     * opted in. Turning it on opens the fingerprint terms; turning it off opts out.
     */
    public void refreshBiometricState() {
        mFingerprintSwitch.setOnCheckedChangeListener(null);
        mFingerprintSwitch.setVisibility(LoginViewModel.Companion.isBiometricAvailable(mContext)
                && !RunTimeData.getInstance().isBiometricSettingsHidden() ? View.VISIBLE : View.GONE);
        mFingerprintSwitch.setChecked(LoginViewModel.Companion.isReadyToGateCheckWithBiometrics());
        mFingerprintSwitch.setOnCheckedChangeListener((button, on) -> {
            if (on) {
                RunTimeData.getInstance().setmFingerPrintTCInProgress(true);
                startActivity(new Intent(mContext, FingerprintOptInStateListenerContainerActivity.class));
            } else {
                SessionController.INSTANCE.biometricOptOut();
            }
        });
    }

    /** Sends each changed preference to the server with the next log upload. */
    public void sendPreferences(JSONObject preferences) {
        for (Iterator<String> keys = preferences.keys(); keys.hasNext(); ) {
            String key = keys.next();
            AppUtils.syncPreference(mContext, mUserPreferences, key, preferences.optString(key), null, null);
        }
    }

    /** Keeps the picked reminder sound ("silence", "default" or a ringtone URI) and sends it to the server. */
    public void onRingtoneSelected(String sound) {
        if (mUserPreferences != null) {
            mUserPreferences.setAndroidReminderSoundFilename(sound);
            PillDataAccess.savePreference(sound, "androidReminderSoundFilename", mUserPreferences.getUserId());
        }
        AppUtils.syncPreference(mContext, mUserPreferences, "androidReminderSoundFilename", sound, null, null);
    }

    /** The mute times before any are stored: as-needed alerts muted from 22:00 to 07:00. */
    public void resetMuteAlert() {
        muteStartHour = 22;
        muteStartMinute = 0;
        muteEndHour = 7;
        muteEndMinute = 0;
    }

    public void updateUserPreferences(JSONObject preferences) {
        sendPreferences(preferences);
    }
}
