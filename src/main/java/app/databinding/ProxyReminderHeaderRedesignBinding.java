package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the proxy member reminders header (layout proxy_reminder_header_redesign): the root only.
 */
public final class ProxyReminderHeaderRedesignBinding extends RootOnlyBinding {
    public ProxyReminderHeaderRedesignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
