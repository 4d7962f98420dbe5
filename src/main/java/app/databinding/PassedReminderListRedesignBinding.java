package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the passed reminders list (layout passed_reminder_list_redesign): the root only.
 */
public final class PassedReminderListRedesignBinding extends RootOnlyBinding {
    public PassedReminderListRedesignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
