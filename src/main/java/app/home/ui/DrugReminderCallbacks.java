/*
 * Carries out a user's chosen postpone or new time for one drug. A snooze checks the delay with
 * Drug.validatePostpones. If accepted, it moves the drug from the fragment's allDrugs to its
 * dismissedDrugs, records the postpone through PillDataAccess and tells the current reminder
 * whether the list is now empty. A time update passes the new GMT seconds to the adapter and
 * applies action 4 to the drug.
 */
package app.home.ui;

import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import java.util.ArrayList;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.PushNotificationActivity;
import app.reminder.DrugListFragment;
import app.ui.AlertDialogs;
import app.ui.PostponeDialogs;
import app.ui.SnoozeDialogFragment;

/**
 * One class serves two callbacks, and each callback casts owner and item to its own pair of
 * types. onSnoozeSelected expects a DrugListFragment and a Drug. onTimeUpdate expects a
 * CurrentReminderAdapter and a Drug. A mismatched pair fails with ClassCastException.
 */
public final class DrugReminderCallbacks implements PostponeDialogs.PostponeListener, SnoozeDialogFragment.SnoozeListener {

    /**
     * Typed as Object so one instance can serve either callback; each callback casts both fields
     * when it runs.
     */
    public final Object owner;
    public final Object item;

    public DrugReminderCallbacks(Object owner, Object item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    /**
     * Fills the same two fields, in the pairing that onSnoozeSelected casts to.
     */
    public DrugReminderCallbacks(DrugListFragment owner, Drug item) {
        super();
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onSnoozeSelected(int[] hhmm) {
        Drug item = (Drug) this.item;
        DrugListFragment fragment = (DrugListFragment) owner;
        Intrinsics.checkNotNullParameter(item, "$drug");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null array does nothing. The value computed below is in seconds: {1, 30} gives (1 * 60
        // + 30) * 60 = 5400.
        if (hhmm != null) {
            int minutesPostPone = (hhmm[0] * 60 + hhmm[1]) * 60;
            ArrayList<Drug> drugs = new ArrayList<>();
            drugs.add(item);
            long gmtSeconds_txn = (long) minutesPostPone;
            final PushNotificationActivity activity = fragment.activity;
            // A non-null message means the postpone is refused, so only the error dialog is shown
            // and neither the lists nor stored state change.
            String error = Drug.validatePostpones(drugs, gmtSeconds_txn, activity);
            if (error != null) {
                AlertDialogs.showPostponeError(activity);
            } else {
                ArrayList all = fragment.allDrugs;
                // The drug is removed before the empty-state update below, so removing the last
                // drug reports an empty list.
                all.remove(item);
                fragment.dismissedDrugs.add(item);
                AppConfig.isTestMode = true;
                AppConfig.isOffline = true;
                item.setmAction(3);
                // Both branches store the postpone the same way; only when the timer is disabled
                // is a state download started afterwards.
                if (AppConfig.isTimerDisabled) {
                    PillDataAccess.initialize(activity);
                    PillDataAccess.postponePills(drugs, gmtSeconds_txn, activity, "Quickview");
                    StateDownloadIntentService.startStateDownload(activity);
                } else {
                    PillDataAccess.initialize(activity);
                    PillDataAccess.postponePills(drugs, gmtSeconds_txn, activity, "Quickview");
                }

                SingleCurrentReminder currentReminder = fragment.currentReminder;
                if (currentReminder != null) {
                    Intrinsics.checkNotNullParameter(all, "allDrugs");
                    currentReminder.updateEmptyState(all.isEmpty());
                }
            }
        }
    }

    @Override
    public final void onTimeUpdate(ZaldezaTime zaldezaTime) {
        CurrentReminderAdapter adapter = (CurrentReminderAdapter) owner;
        Drug drug = (Drug) item;
        Intrinsics.checkNotNullParameter(adapter, "$this_run");
        Intrinsics.checkNotNullParameter(drug, "$drug");
        adapter.reminderTime = zaldezaTime.getGmtSeconds();
        adapter.applyDrugAction(4, drug);
    }
}
