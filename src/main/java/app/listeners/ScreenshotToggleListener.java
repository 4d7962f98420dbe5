/*
 * Applies the screenshots switch in dose settings. The global secureWindow flag becomes the
 * opposite of the checked state, and the choice is saved under screenshots_enabled. The current
 * window's secure flag is then set or cleared to match.
 */
package app.listeners;

import android.app.Activity;
import android.widget.CompoundButton;

import view.ViewUtils;
import app.config.AppConfig;
import app.dialogs.PrefsHelper;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.DoseSettingsFragment;

import java.util.ArrayList;

public final class ScreenshotToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DoseSettingsFragment fragment;

    public ScreenshotToggleListener(DoseSettingsFragment doseSettingsFragment) {
        this.fragment = doseSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DoseSettingsFragment doseSettingsFragment = this.fragment;
        ViewUtils.onToggle(compoundButton);
        // Checked means screenshots are allowed, so secureWindow becomes false.
        AppConfig.secureWindow = !isChecked;
        PrefsHelper prefsHelper = doseSettingsFragment.preferenceManager;
        prefsHelper.putBoolean("screenshots_enabled", isChecked, false);
        Activity activity = doseSettingsFragment.getActivity();
        ArrayList<String> pendingNotes = AppUtils.pendingNotes;
        // The global flag and the preference change even when the activity is gone or finishing;
        // only the window update is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (!AppConfig.secureWindow) {
            activity.getWindow().clearFlags(8192);
        } else {
            activity.getWindow().setFlags(8192, 8192);
        }
    }
}
