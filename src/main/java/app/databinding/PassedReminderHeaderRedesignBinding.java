package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the passed reminders header (layout passed_reminder_header_redesign): the root only.
 */
public final class PassedReminderHeaderRedesignBinding extends RootOnlyBinding {
    public PassedReminderHeaderRedesignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
