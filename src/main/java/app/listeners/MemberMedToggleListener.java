/*
 * Handles a member's medication switch on the manage-members screen and keeps the activity's
 * enabledUserCount and reminder controls in step. Turning a member on raises the count, shows the
 * reminders layout, checks the reminders switch and logs an analytics event. Turning one off
 * lowers the count and logs the event. It then either hides and unchecks the reminder controls or,
 * when the count reaches zero, shows a non-cancelable error dialog. Events are sent only when a
 * tracker instance exists.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;


import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.SettingsManageMembersActivity;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class MemberMedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsManageMembersActivity activity;

    public MemberMedToggleListener(SettingsManageMembersActivity settingsManageMembersActivity) {
        this.activity = settingsManageMembersActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final SettingsManageMembersActivity activity = this.activity;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        AnalyticsTracker analyticsTracker = Analytics.getInstance();
        if (isChecked) {
            // The count moves by one on every checked change, including ones made by setChecked in
            // code, so it stays right only if each switch change passes through here exactly once.
            activity.enabledUserCount++;
            View view = activity.manageRemindersLayout;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (analyticsTracker != null) {
                Analytics.logEvent(activity, "manage_member_med_toggle", "value", "on");
            }
            Switch remindersSwitch = activity.remindersSwitch;
            if (remindersSwitch != null) {
                remindersSwitch.setChecked(true);
            }
        } else {
            activity.enabledUserCount--;
            if (analyticsTracker != null) {
                Analytics.logEvent(activity, "manage_member_med_toggle", "value", "off");
            }
            // Worked count: with two members on, switching one off gives 1 and the controls are
            // hidden. Switching the last one off gives 0 and the dialog appears, and the count
            // stays at 0.
            if (activity.enabledUserCount != 0) {
                View view2 = activity.manageRemindersLayout;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                Switch remindersSwitch = activity.remindersSwitch;
                if (remindersSwitch != null) {
                    remindersSwitch.setChecked(false);
                }
                Switch medicationsSwitch = activity.medicationsSwitch;
                if (medicationsSwitch != null) {
                    medicationsSwitch.setChecked(false);
                }
            } else {
                // The last enabled member cannot be turned off; explain this in a dialog.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                String string = activity.getString(R.string.manage_med_error_alert_title);
                builder.setTitle(string);
                builder.setMessage(activity.getString(R.string.manage_med_error_alert_message));
                // Back presses and outside taps do not close it; only the OK button, handled by
                // DialogClickListener2, does.
                builder.setCancelable(false);
                builder.setPositiveButton(activity.getString(R.string.ok_text), new DialogClickListener2(activity, 0));
                androidx.appcompat.app.AlertDialog create = builder.create();
                // The dialog is stored in RunTimeData and shown only while the activity is not
                // finishing, and the dismiss listener is attached after it is shown.
                if (!activity.isFinishing()) {
                    RunTimeData.getInstance().setAlertDialogInstance(create);
                    create.show();
                    create.setOnDismissListener(new PopupDismissListener(activity, 1));
                }
                // Both buttons are tinted theme blue when they can be found; the null checks cover
                // a dialog that was never shown.
                TextView textView = (Button) create.findViewById(android.R.id.button1);
                TextView textView2 = (Button) create.findViewById(android.R.id.button2);
                if (textView != null) {
                    ArrayList<String> pendingNotes = AppUtils.pendingNotes;
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.kp_theme_blue));
                }
                if (textView2 != null) {
                    ArrayList<String> pendingNotes = AppUtils.pendingNotes;
                    textView2.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.kp_theme_blue));
                }
            }
        }
    }
}
