/*
 * Runs a navigation from the home container to another home screen, first guarding unsaved
 * schedule edits. If the fragment tagged TAG_FRAGMENT is a ScheduleFragment with unsaved changes,
 * it hides the keyboard and shows a discard or a save dialog, whose callback receives the request
 * code, target and activity; otherwise it calls navigateTo straight away.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DiscardScheduleCallback;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.android.SaveScheduleCallback;
import com.lannotor.zaldeza.android.ScheduleFragment;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.ui.AlertDialogs;
import app.util3.AppUtils;

public final class ExitNavigationTask implements Runnable {
    public final HomeContainerActivity.NavigationOwner navigationOwner;

    public final HomeContainerActivity.HomeFragment owner;

    /**
     * Passed unchanged to navigateTo or to the dialog callbacks.
     */
    public final int requestCode;

    public ExitNavigationTask(HomeContainerActivity.NavigationOwner navigationOwner, HomeContainerActivity.HomeFragment homeFragment, int i) {
        this.navigationOwner = navigationOwner;
        this.owner = homeFragment;
        this.requestCode = i;
    }

    @Override
    public final void run() {
        HomeContainerActivity.HomeFragment owner = this.owner;
        int requestCode = this.requestCode;
        HomeContainerActivity activity = navigationOwner.activity;
        // The medication reminders target skips the unsaved-changes check entirely.
        if (owner != HomeContainerActivity.HomeFragment.MEDICATION_REMINDERS) {
            try {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
                // Leaving a schedule with pending edits asks the user what to do with them first
                if (fragment != null && fragment instanceof ScheduleFragment
                        && ((ScheduleFragment) fragment).hasUnsavedChanges()) {
                    AppUtils.hideSoftKeyboard(activity);
                    // The shared save-button flag in RunTimeData picks which dialog appears, and
                    // in both cases navigation waits for the user's choice instead of going ahead
                    // here.
                    if (!RunTimeData.getInstance().isSaveButtonEnabled()) {
                        AlertDialogs.showDiscardDialog(activity, R.string.discard_schedule_title, R.string.discard_schedule_on_exit_message,
                                new DiscardScheduleCallback(requestCode, owner, activity));
                    } else {
                        AlertDialogs.showSaveDialog(activity, R.string.save_updates, R.string.save_changes_on_exit_message,
                                new SaveScheduleCallback(requestCode, owner, activity));
                    }
                } else {
                    activity.navigateTo(owner, requestCode);
                }
            } catch (Exception e) {
                e.getMessage();
                activity.navigateTo(owner, requestCode);
            }
        } else {
            activity.navigateTo(owner, requestCode);
        }
    }
}
