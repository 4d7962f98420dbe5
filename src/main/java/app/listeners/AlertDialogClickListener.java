/*
 * Dialog click handler whose behaviour is picked by the integer action id fixed at construction,
 * with the stored target cast to whatever that action needs. Action 0 treats the target as a
 * reminder fragment: it dismisses the dialog and finishes the fragment's activity. Every other id
 * forwards the click to AlertDialogFragment.onCallButtonClick, with the target as a Context.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import org.kp.mdk.kpconsumerauth.ui.AlertDialogFragment;

import app.util3.ProgressDialogUtils;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public AlertDialogClickListener(Object obj, int number) {
        this.actionId = number;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.actionId;
        Object obj = this.target;
        switch (action) {
            case 0:
                // For id 0 the target must be a ReminderFragment; any other type throws
                // ClassCastException before anything is dismissed.
                Fragment notificationReminderFragment = (ReminderFragment) obj;
                // The progress dialog is dismissed before the dialog closes and the host activity
                // finishes.
                ProgressDialogUtils.dismiss();
                dialogInterface.dismiss();
                notificationReminderFragment.requireActivity().finish();
                return;
            default:
                // Any id other than 0 lands here, so the target must be a Context or the cast
                // fails.
                AlertDialogFragment.onCallButtonClick((Context) obj, dialogInterface, i);
                return;
        }
    }
}
