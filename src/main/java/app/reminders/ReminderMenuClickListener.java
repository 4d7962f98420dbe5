package app.reminders;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.home.ui.CurrentReminderAdapter;
import app.home.ui.TimePickerResultHandler;
import app.ui.PostponeDialogs;
import app.ui.SnoozeDialogFragment;
import app.ui.callback.CallbackDispatcher;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

/**
 * The menu of one drug row on the current reminder: take, skip, postpone, or, on the late menu,
 * record the drug as taken at a picked earlier time.
 */
public final class ReminderMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CurrentReminderAdapter adapter;
    public final Drug drug;

    public ReminderMenuClickListener(CurrentReminderAdapter adapter, Drug drug) {
        this.adapter = adapter;
        this.drug = drug;
    }

    @Override
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.reminder_take) {
            adapter.applyDrugAction(1, drug);
        } else if (id == R.id.reminder_skip) {
            adapter.applyDrugAction(2, drug);
        } else if (id == R.id.reminder_postpone || id == R.id.reminder_taken_earlier) {
            // The pickers apply their action to the selected drugs, here this row's drug alone.
            adapter.selectedDrugs.clear();
            adapter.selectedDrugs.add(drug);
            FragmentManager manager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
            if (id == R.id.reminder_postpone) {
                SnoozeDialogFragment dialog = new SnoozeDialogFragment();
                dialog.listener = new TimePickerResultHandler(adapter, 0);
                dialog.show(manager, "snooze_dialog");
            } else {
                new PostponeDialogs(adapter.context, new CallbackDispatcher(adapter, 3), ZaldezaTime.now(), "Taken").show(manager, "taken_at_dialog");
            }
        } else {
            return false;
        }
        return true;
    }
}
