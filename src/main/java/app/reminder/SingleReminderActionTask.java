/*
 * Stores the user's action on a fixed drug list for the single-reminder screen, then posts a
 * follow-up task to the main thread. The list is captured at construction; actionType 101 sends it
 * to PillDataAccess.alertTakenEarlierWithHost with the screen's reminder time and valueText text,
 * and any other value sends it to takePillsInSession with the snoozeButton text, each path calling
 * PillDataAccess.initialize first. A state download follows when AppConfig.isTimerDisabled is set.
 * Unlike ReminderActionTask, drug actions are not altered here and no reminder refresh is made.
 */
package app.reminder;

import android.os.Handler;
import android.os.Looper;

import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.databinding.SingleReminderBindingBase;
import app.listeners.PushNotificationActivity;
import app.tasks3.DeferredTask;
import kotlin.jvm.internal.Intrinsics;

public final class SingleReminderActionTask implements Runnable {
    public final List drugs;
    public final SingleCurrentReminder reminderScreen;
    public final int actionType;

    /**
     * Constructor arguments arrive as list, action code, screen, an order different from the field
     * declarations.
     */
    public SingleReminderActionTask(ArrayList arrayList, int i, SingleCurrentReminder singleCurrentReminder) {
        this.drugs = arrayList;
        this.actionType = i;
        this.reminderScreen = singleCurrentReminder;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.drugs, "$finalDrugs");
        Intrinsics.checkNotNullParameter(this.reminderScreen, "this$0");
        Handler handler = new Handler(Looper.getMainLooper());
        // An empty list skips every store call; the DeferredTask is still posted.
        if (!this.drugs.isEmpty()) {
            // The timer-disabled branch repeats the calls of the else-if chain below and adds only
            // the state download.
            if (AppConfig.isTimerDisabled) {
                if (this.actionType == 101) {
                    PillDataAccess.initialize(this.reminderScreen.host);
                    // reminderTime is read directly here, with no null check as in
                    // ReminderActionTask.
                    ZaldezaTime zaldezaTime = new ZaldezaTime(this.reminderScreen.reminderTime);
                    List<Drug> list = this.drugs;
                    PushNotificationActivity host = this.reminderScreen.host;
                    SingleReminderBindingBase binding = this.reminderScreen.binding;
                    // An unset binding throws UninitializedPropertyAccessException after
                    // initialize has already run, and the DeferredTask is then never posted.
                    if (binding != null) {
                        // The current valueText text is passed with the drugs.
                        PillDataAccess.alertTakenEarlierWithHost(list, zaldezaTime, host, binding.valueText.getText().toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    PillDataAccess.initialize(this.reminderScreen.host);
                    List<Drug> list2 = this.drugs;
                    PushNotificationActivity host2 = this.reminderScreen.host;
                    SingleReminderBindingBase binding2 = this.reminderScreen.binding;
                    if (binding2 != null) {
                        // The current snoozeButton text is passed with the drugs.
                        PillDataAccess.takePillsInSession(list2, host2, binding2.snoozeButton.getText().toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Runs only after a successful store call, since a missing binding throws before
                // reaching it.
                StateDownloadIntentService.startStateDownload(this.reminderScreen.host);
            } else if (this.actionType == 101) {
                PillDataAccess.initialize(this.reminderScreen.host);
                ZaldezaTime zaldezaTime2 = new ZaldezaTime(this.reminderScreen.reminderTime);
                List<Drug> list3 = this.drugs;
                PushNotificationActivity host3 = this.reminderScreen.host;
                SingleReminderBindingBase binding3 = this.reminderScreen.binding;
                if (binding3 != null) {
                    PillDataAccess.alertTakenEarlierWithHost(list3, zaldezaTime2, host3, binding3.valueText.getText().toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                PillDataAccess.initialize(this.reminderScreen.host);
                List<Drug> list4 = this.drugs;
                PushNotificationActivity host4 = this.reminderScreen.host;
                SingleReminderBindingBase binding4 = this.reminderScreen.binding;
                if (binding4 != null) {
                    PillDataAccess.takePillsInSession(list4, host4, binding4.snoozeButton.getText().toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Posted through a main-looper handler, so DeferredTask runs on the main thread with the
        // screen and code 11.
        handler.post(new DeferredTask(this.reminderScreen, 11));
    }
}
