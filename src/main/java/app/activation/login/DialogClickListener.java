/*
 * Routes dialog button clicks by type code. 0 starts a delayed sign-in retry on the login screen,
 * 1 opens the member website after an analytics event, and any other value saves the
 * repeat-reminder choice from a dose settings fragment. The target object is cast to the class
 * each branch needs, so a code paired with the wrong target throws ClassCastException.
 */
package app.activation.login;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.model.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;

import app.analytics.Analytics;
import app.dao.PillDataAccess;

/**
 * Handles button clicks in various dialogs throughout the activation/login flow.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (type == 0) {
            LoginActivity activity = (LoginActivity) target;
            if (Analytics.getInstance() != null) {
                Analytics.logEvent(activity, "refresh_token_alert_click", "action", "Sign In");
            }
            activity.setLoadingVisible(true);
            // Loading is shown first. The switch-cancel runnable with showSignIn true then runs
            // 200 ms later on the main thread, where it starts biometric authentication instead of
            // hiding the loader.
            new Handler(activity.getMainLooper()).postDelayed(new LoginSwitchCancelRunnable(activity, true), 200L);
            dialogInterface.dismiss();
        } else if (type == 1) {
            LoginActivity activity = (LoginActivity) target;
            Bundle firebaseAnalytic = new Bundle();
            firebaseAnalytic.putString("action", "visit site.example");
            activity.logEvent(firebaseAnalytic, "Unable_determine_region");
            dialogInterface.dismiss();
            activity.openMemberWebsite();
        } else {
            DoseSettingsFragment fragment = (DoseSettingsFragment) target;
            UserPreferences mUserProfile = fragment.mUserPreferences;
            if (mUserProfile != null) {
                int secondaryReminderMinutes = fragment.mRepeatReminderSelection;
                // A selection of 0 means no repeat reminder: the label reads never and the stored
                // period is -1. Any other selection is shown in minutes and stored in seconds. For
                // example, if toMinutes returns 15, the label reads 15 plus the minutes string and
                // the stored period is 900.
                if (secondaryReminderMinutes != 0) {
                    TextView textView = fragment.mRepeatReminders;
                    int minutes = DoseSettingsFragment.toMinutes(secondaryReminderMinutes);
                    AppCompatActivity zaldezaActivity = fragment.mZaldezaActivity;
                    Resources resources2 = zaldezaActivity.getResources();
                    textView.setText(minutes + " " + (resources2 != null ? resources2.getString(R.string._minutes_small) : null));
                    // The database write is skipped when the fragment has no context, but the
                    // label is still updated.
                    if (fragment.mContext != null) {
                        PillDataAccess.setSecondaryReminderPeriod(DoseSettingsFragment.toMinutes(fragment.mRepeatReminderSelection) * 60,
                                fragment.mUserPreferences != null ? fragment.mUserPreferences.getUserId() : null);
                    }
                } else {
                    TextView textView2 = fragment.mRepeatReminders;
                    AppCompatActivity zaldezaActivity2 = fragment.mZaldezaActivity;
                    Resources resources3 = zaldezaActivity2.getResources();
                    textView2.setText(resources3 != null ? resources3.getString(R.string.never) : null);
                    if (fragment.mContext != null) {
                        PillDataAccess.setSecondaryReminderPeriod(-1,
                                fragment.mUserPreferences != null ? fragment.mUserPreferences.getUserId() : null);
                    }
                }
            }
            // This JSON is sent even when mUserPreferences is null, because it sits outside that
            // check. A toMinutes result of -1 is passed through as -1 instead of becoming -60. A
            // JSONException from put silently drops the send.
            JSONObject jSONObject = new JSONObject();
            try {
                int periodSecs = DoseSettingsFragment.toMinutes(fragment.mRepeatReminderSelection) != -1
                        ? DoseSettingsFragment.toMinutes(fragment.mRepeatReminderSelection) * 60 : -1;
                jSONObject.put("secondaryReminderPeriodSecs", periodSecs);
                fragment.sendPreferences(jSONObject);
            } catch (JSONException ignored) {
            }
        }
    }
}
