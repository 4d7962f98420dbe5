package lambda;

import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.model.ZaldezaTime;

import app.ui.PostponeDialogs;

/**
 * The time picked in a screen's taken-earlier dialog. Type 4 is the current reminder screen: its
 * drugs are reloaded and recorded as taken at the picked time.
 */
public final class ActivityCallback implements PostponeDialogs.PostponeListener {
    public final Object target;
    public final int type;

    public ActivityCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onTimeUpdate(ZaldezaTime time) {
        if (type == 4) {
            CurrentReminderActivityNew activity = (CurrentReminderActivityNew) target;
            activity.viewModel.loadDrugList();
            activity.reminderTime = time.getGmtSeconds();
            activity.performAction(101);
        }
    }
}
