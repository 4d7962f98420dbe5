/*
 * Dialog click handler that closes the dialog and then opens, on the reminder fragment, the screen
 * named by the string captured at construction.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ScreenNameDialogClickListener implements DialogInterface.OnClickListener {
    public final ReminderFragment owner;
    public final String screenName;

    public ScreenNameDialogClickListener(ReminderFragment notificationReminderFragment, String str) {
        this.owner = notificationReminderFragment;
        this.screenName = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReminderFragment owner = this.owner;
        String str = this.screenName;
        // Dismissal comes first, then openScreen receives the stored name; the clicked button
        // index is ignored.
        dialogInterface.dismiss();
        owner.openScreen(str);
    }
}
