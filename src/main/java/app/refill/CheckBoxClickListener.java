/*
 * Keeps an adapter's set of selected reminders in step with one row's checkbox. On each click it
 * adds or removes that row's reminder based on the new checked state, tags the checkbox to match,
 * and then notifies the adapter's selection listener if one is set.
 */
package app.refill;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final RefillReminderAdapter.ReminderViewHolder holder;

    public final RefillReminderAdapter adapter;

    /**
     * Fixed when the listener is created, so it must still index the same reminder in
     * adapter.reminders when clicked.
     */
    public final int position;

    public CheckBoxClickListener(RefillReminderAdapter.ReminderViewHolder holder, RefillReminderAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        CheckBox cb = holder.checkBox;
        CheckBox checkBox = cb;
        // A CheckBox toggles itself before it calls the click listener, so this is the new state.
        if (checkBox.isChecked()) {
            adapter.selectedReminders.add(adapter.reminders.get(position));
            cb.setTag("selected");
        } else {
            adapter.selectedReminders.remove(adapter.reminders.get(position));
            cb.setTag("unselected");
        }

        RefillReminderAdapter.OnSelectionChangedListener selectionListener = adapter.selectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
