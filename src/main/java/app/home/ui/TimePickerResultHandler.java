/*
 * Handles a picked snooze time or an activity result, with the owner's type chosen by kind. For a
 * result, kind 1 treats the owner as LateReminderDetail and republishes the adapter's selected
 * drug. Any other kind treats it as CurrentReminderActivityNew and starts a background task behind
 * a progress indicator. A snooze always treats the owner as CurrentReminderAdapter and postpones
 * all selected drugs together.
 */
package app.home.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lannotor.zaldeza.kotlin.lateremider.LateReminderDetail;
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.model.Drug;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import app.model.IndexedDrug;
import app.ui.AlertDialogs;
import app.ui.SnoozeDialogFragment;
import app.ui.compat.DelayedTask;
import reminder.ui.DrugDetailListener;
import reminder.ui.DrugListAdapter;

public final class TimePickerResultHandler implements SnoozeDialogFragment.SnoozeListener, ActivityResultCallback {

    /**
     * Picks the branch in onActivityResult only; onSnoozeSelected ignores it, so kind and the
     * owner's type must agree for results.
     */
    public final int kind;
    public final Object owner;

    public TimePickerResultHandler(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (this.kind) {
            case 1: {
                LateReminderDetail detail = (LateReminderDetail) owner;
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(detail, "this$0");
                // Only RESULT_OK acts; cancelled or other results are ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    DrugListAdapter adapter = detail.listAdapter;
                    if (adapter != null) {
                        // The adapter's position serves both as the list index and as the index
                        // stored with the drug.
                        int selected = adapter.position;
                        Drug drug = adapter.drugs.get(selected);
                        int position = adapter.position;
                        DrugDetailListener listener = adapter.listener;
                        Intrinsics.checkNotNullParameter(drug, "drugs");
                        IndexedDrug drug_to_listener = new IndexedDrug<>(drug, position);
                        // Publishes the drug and its index through the listener's selectedDrug.
                        listener.selectedDrug.setValue(drug_to_listener);
                    } else {
                        // Without an adapter this call throws, so the branch ends with an
                        // exception rather than a silent return.
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                }
                break;
            }
            default: {
                CurrentReminderActivityNew activity = (CurrentReminderActivityNew) owner;
                ActivityResult result = (ActivityResult) value;
                int stableFlags = CurrentReminderActivityNew.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.showProgress(true);
                    // A fresh single-thread executor runs one DelayedTask off the main thread;
                    // shutdown lets that queued task finish but accepts no more.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new DelayedTask(activity, 10));
                    executor.shutdown();
                }
                break;
            }
        }
    }

    @Override
    public final void onSnoozeSelected(int[] hhmm) {
        CurrentReminderAdapter adapter = (CurrentReminderAdapter) owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(hhmm, "hhmm");
        int seconds = (hhmm[0] * 60 + hhmm[1]) * 60;
        adapter.position = seconds;
        // All selected drugs are checked as one batch with the same delay, and a returned message
        // blocks every one of them.
        String error = Drug.validatePostpones(adapter.selectedDrugs, (long) seconds, adapter.context);
        if (error != null) {
            AlertDialogs.showPostponeError(adapter.context);
        } else {
            // lastAction is reset to -1 before action 3 is applied to every selected drug.
            adapter.lastAction = -1;
            adapter.applyActionToAll(3, adapter.selectedDrugs);
        }

    }
}
