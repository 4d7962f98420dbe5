package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a proxy member reminder row (layout proxy_reminder_child_list_redesign): the root only.
 */
public final class ProxyReminderChildListRedesignBinding extends RootOnlyBinding {
    public ProxyReminderChildListRedesignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
