/*
 * Runnable posted by the member settings screen. Action 0 closes a started screen and then this
 * screen, and any other value shows its save error.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.lannotor.zaldeza.android.SettingsManageMembersActivity;

public final class ManageMembersRunnable implements Runnable {
    public final int action;
    public final SettingsManageMembersActivity activity;

    public ManageMembersRunnable(SettingsManageMembersActivity settingsManageMembersActivity,
                                 int i) {
        this.action = i;
        this.activity = settingsManageMembersActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                final SettingsManageMembersActivity membersActivity = activity;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(membersActivity, "this$0");
                // finishActivity(0) ends any activity this screen started for a result with
                // request code 0; the screen itself finishes 50 ms later on the main thread.
                membersActivity.finishActivity(0);
                new Handler(Looper.getMainLooper()).postDelayed(membersActivity::finish, 50L);
                break;

            default:
                SettingsManageMembersActivity membersScreen = activity;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(membersScreen, "this$0");
                membersScreen.showSaveError();
                break;
        }
    }
}
