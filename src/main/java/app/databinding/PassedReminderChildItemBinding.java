package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a passed reminder row (layout passed_reminder_child_item): the root only.
 */
public final class PassedReminderChildItemBinding extends RootOnlyBinding {
    public PassedReminderChildItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
