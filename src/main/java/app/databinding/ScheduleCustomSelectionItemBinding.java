package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a custom schedule selection row (layout schedule_custom_selection_item): the root only.
 */
public final class ScheduleCustomSelectionItemBinding extends RootOnlyBinding {
    public ScheduleCustomSelectionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
