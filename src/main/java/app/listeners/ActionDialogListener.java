/*
 * Turns dialog button clicks into screen-specific actions. The type code given at construction
 * picks the branch, and the stored owner is cast to the class that branch needs. Any type outside
 * 0 to 5, including negatives, falls into the default branch, which treats the owner as a
 * LoginActivity. A type paired with the wrong owner throws ClassCastException only when the button
 * is clicked. The branches share no state beyond the two final fields, and most dismiss the dialog
 * before they navigate, finish an activity or start background work.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dao.PillDataAccess;
import app.util3.AppUtils;
import app.util3.ProgressDialogUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.android.SettingsManageMembersActivity;
import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.model.ManageMemberObj;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.model.UserPreferences;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import kotlin.jvm.internal.Intrinsics;

import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick and stays fixed for the listener's lifetime.
     */
    public final int type;
    /**
     * Cast in onClick to the class the type needs, with no instanceof check, so a wrong pairing
     * surfaces only on click.
     */
    public final Object owner;

    public ActionDialogListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    // Each case handles the click of a different dialog; owner is the object the dialog belongs to.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored except in case 5, which forwards it.
        switch (this.type) {
            case 0:
                ReminderFragment reminderFragment = (ReminderFragment) this.owner;
                // These Kotlin null checks throw before anything is dismissed if the fragment or
                // the dialog is null.
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // Closes the shared progress dialog as well as this one, before the activity is
                // finished.
                ProgressDialogUtils.dismiss();
                dialogInterface.dismiss();
                Activity activity = reminderFragment.getActivity();
                // getActivity returns null once the fragment is detached; then only the dialogs
                // are dismissed.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                DoseSettingsFragment doseSettingsFragment = (DoseSettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(doseSettingsFragment, "this$0");
                Integer num = null;
                // num stays null when frontController is null, and the comparison below then
                // treats the setting as changed and runs the reload.
                if (doseSettingsFragment.frontController != null) {
                    num = PillDataAccess.getDoseHistoryDays();
                }
                // Maps the chosen list position to a day count; the same index also picks the
                // label shown below.
                int selectedDays = DoseSettingsFragment.getHistoryDays(doseSettingsFragment.selectedHistoryIndex);
                TextView textView = doseSettingsFragment.mShowHistoryCopyEdit;
                if (textView != null) {
                    String[] strArr = doseSettingsFragment.mShowHistoryItems;
                    if (strArr != null) {
                        // The label is updated even when the choice matches the stored value; only
                        // the reload is skipped then.
                        textView.setText(strArr[doseSettingsFragment.selectedHistoryIndex]);
                        try {
                            // Example: stored 30 and chosen 30 returns at once. Stored 30 and
                            // chosen 90, or nothing stored, clears the sync flag, shows progress,
                            // purges and syncs the setting, then starts the state download.
                            if (!(num != null && num.intValue() == selectedDays)) {
                                AppUtils.trackPostponeDuration(doseSettingsFragment.mContext, doseSettingsFragment.selectedHistoryIndex, "Settings");
                                // Resets the shared history-sync flag before the new download is
                                // started.
                                ZaldezaRunTime.getInstance().setHistorySyncDone(false);
                                FragmentActivity requireActivity = doseSettingsFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                String string = doseSettingsFragment.getResources().getString(R.string.progress_msg);
                                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.progress_msg)");
                                // requireActivity throws if the fragment is detached; the catch
                                // below swallows that, so the reload is skipped without notice.
                                ProgressDialogUtils.show(requireActivity, string);
                                if (doseSettingsFragment.frontController != null) {
                                    UserPreferences userPreferences = doseSettingsFragment.userPreferences;
                                    // Passes a null user id when no preferences are loaded; the
                                    // purge and the preference sync both run only when
                                    // frontController is set.
                                    PillDataAccess.purgePillHistory(selectedDays, userPreferences != null ? userPreferences.getUserId() : null);
                                    AppUtils.syncPreference(doseSettingsFragment.mContext, userPreferences, "doseHistoryDays", String.valueOf(selectedDays), null, null);
                                }
                                boolean shouldUploadLogs = false;
                                // Queued log entries are uploaded before the state download is
                                // started.
                                if (doseSettingsFragment.frontController != null && PillDataAccess.hasLogEntries()) {
                                    shouldUploadLogs = true;
                                }
                                if (shouldUploadLogs) {
                                    StateDownloadIntentService.uploadLogEntries(doseSettingsFragment.getActivity());
                                }
                                StateDownloadIntentService.startStateDownload(doseSettingsFragment.getActivity());
                                // Set after the download is started; the flag is static, so every
                                // user of the service shares it.
                                StateDownloadIntentService.isHistoryRefresh = true;
                                return;
                            }
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    }
                    // Reached when the items array was never set; this throws
                    // UninitializedPropertyAccessException naming the field.
                    Intrinsics.throwUninitializedPropertyAccessException("mShowHistoryItems");
                    throw null;
                }
                // Same failure for an unset history text view, before any label is changed.
                Intrinsics.throwUninitializedPropertyAccessException("mShowHistoryCopyEdit");
                throw null;
            case 2:
                SettingsManageMembersActivity settingsManageMembersActivity = (SettingsManageMembersActivity) this.owner;
                Intrinsics.checkNotNullParameter(settingsManageMembersActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                // Saves the member's current medication and reminder values again, passing null
                // for either when no member is loaded.
                ManageMemberObj manageMemberObj = settingsManageMembersActivity.manageMember;
                String str = null;
                String medicationsEnabled = manageMemberObj != null ? manageMemberObj.getMedicationsEnabled() : null;
                ManageMemberObj manageMemberObj2 = settingsManageMembersActivity.manageMember;
                if (manageMemberObj2 != null) {
                    str = manageMemberObj2.getRemindersEnabled();
                }
                settingsManageMembersActivity.saveSwitchSettings(medicationsEnabled, str);
                return;
            case 3:
                Splash splash = (Splash) this.owner;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // Clears the login-animation flag before the dialog closes and the login flow
                // starts.
                RunTimeData.getInstance().setNeedToAnimateLogin(false);
                dialogInterface.dismiss();
                splash.startLoginFlow();
                return;
            case 4:
                Context context = (Context) this.owner;
                dialogInterface.dismiss();
                // Tries the store app first and, if no activity handles the market scheme, opens
                // the web store page instead. The host finishes in both cases, so the owner must
                // also be an Activity for the cast below.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.medapp")));
                } catch (ActivityNotFoundException unused2) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.medapp")));
                }
                ((Activity) context).finish();
                return;
            case 5:
                // Delegates to the dialog's own static handler, forwarding the button index.
                AuthErrorDialog.onDismissAndFinish((AuthErrorDialog) this.owner, dialogInterface, i);
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // Clears the from-splash flag, then dismisses and lets LoginActivity continue its
                // post-splash step.
                RunTimeData.getInstance().setFromSplashScreen(false);
                dialogInterface.dismiss();
                loginActivity.proceedAfterSplash();
                return;
        }
    }
}
