/*
 * Applies the user's action to every drug in the current reminder's view model and then refreshes
 * the reminder screen. The list comes from activity.viewModel.drugs: drugs still at mAction 0 are
 * moved to 1, and the list then goes to PillDataAccess through one of two calls chosen by
 * actionType, each preceded by PillDataAccess.initialize. When AppConfig.isTimerDisabled is set, a
 * state download starts after the store call. Whatever the list held, refreshReminders runs and a
 * follow-up task is posted to the main thread, unless the view model or binding is unset, which
 * throws UninitializedPropertyAccessException first.
 */
package app.reminder;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.o_2;

import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import java.util.ArrayList;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.databinding.CurrentReminderActivityBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity and an action code; actionType 101 selects alertTakenEarlierWithHost and any
 * other value selects takePillsInSession.
 */
public final class ReminderActionTask implements Runnable {
    public final CurrentReminderActivityNew activity;
    public final int actionType;

    public ReminderActionTask(CurrentReminderActivityNew currentReminderActivityNew, int i) {
        this.activity = currentReminderActivityNew;
        this.actionType = i;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Bound to the main looper, so the task posted at the end runs on the main thread
        // whichever thread runs this.
        Handler handler = new Handler(Looper.getMainLooper());
        CurrentReminderViewModel currentReminderViewModel = this.activity.viewModel;
        // Stays null unless the activity has a reminder time, in which case the 101 path passes it
        // to alertTakenEarlierWithHost.
        ZaldezaTime zaldezaTime = null;
        if (currentReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
            throw null;
        } else if (!currentReminderViewModel.drugs.isEmpty()) {
            CurrentReminderViewModel currentReminderViewModel2 = this.activity.viewModel;
            if (currentReminderViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                throw null;
            } else {
                // Only drugs at mAction 0 change: actions 0, 1 and 2 become 1, 1 and 2.
                for (Drug next : currentReminderViewModel2.drugs) {
                    if (next.getmAction() == 0) {
                        next.setmAction(1);
                    }
                }
                // Both sides of this test make the same store calls; the timer-disabled side
                // differs only by starting the state download after them.
                if (AppConfig.isTimerDisabled) {
                    if (this.actionType == 101) {
                        PillDataAccess.initialize(this.activity.host);
                        CurrentReminderViewModel currentReminderViewModel3 = this.activity.viewModel;
                        if (currentReminderViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                            throw null;
                        }
                        ArrayList<Drug> drugs = currentReminderViewModel3.drugs;
                        // reminderTime is a Number, so any boxed numeric type works; an Integer 90
                        // becomes ZaldezaTime(90L).
                        Number reminderTime = this.activity.reminderTime;
                        if (reminderTime != null) {
                            zaldezaTime = new ZaldezaTime(reminderTime.longValue());
                        }
                        CurrentReminderActivityBinding binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The current text of bottomBlockingAlertTextView is passed along with the drugs.
                        PillDataAccess.alertTakenEarlierWithHost(drugs, zaldezaTime, this.activity.host, binding.bottomBlockingAlertTextView.getText().toString());
                    } else {
                        PillDataAccess.initialize(this.activity.host);
                        CurrentReminderViewModel currentReminderViewModel4 = this.activity.viewModel;
                        if (currentReminderViewModel4 != null) {
                            CurrentReminderActivityBinding binding2 = this.activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Non-101 actions pass the current bottomAlertButton text rather than
                            // the alert text view's.
                            PillDataAccess.takePillsInSession(currentReminderViewModel4.drugs, this.activity.host, binding2.bottomAlertButton.getText().toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                            throw null;
                        }
                    }
                    // Started only on the timer-disabled path, after the pills have been stored.
                    StateDownloadIntentService.startStateDownload(this.activity.host);
                } else if (this.actionType == 101) {
                    PillDataAccess.initialize(this.activity.host);
                    CurrentReminderViewModel currentReminderViewModel5 = this.activity.viewModel;
                    if (currentReminderViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }
                    ArrayList<Drug> drugs2 = currentReminderViewModel5.drugs;
                    Number reminderTime2 = this.activity.reminderTime;
                    if (reminderTime2 != null) {
                        zaldezaTime = new ZaldezaTime(reminderTime2.longValue());
                    }
                    CurrentReminderActivityBinding binding3 = this.activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PillDataAccess.alertTakenEarlierWithHost(drugs2, zaldezaTime, this.activity.host, binding3.bottomBlockingAlertTextView.getText().toString());
                } else {
                    PillDataAccess.initialize(this.activity.host);
                    CurrentReminderViewModel currentReminderViewModel6 = this.activity.viewModel;
                    if (currentReminderViewModel6 != null) {
                        CurrentReminderActivityBinding binding4 = this.activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PillDataAccess.takePillsInSession(currentReminderViewModel6.drugs, this.activity.host, binding4.bottomAlertButton.getText().toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }
                }
            }
        }
        this.activity.refreshReminders();
        // The posted task receives the activity and code 11; it is queued, so when this runs on
        // the main thread it executes only after run() returns.
        handler.post(new o_2(this.activity, 11));
    }
}
