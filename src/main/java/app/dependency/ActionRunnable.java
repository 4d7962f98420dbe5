/*
 * Runs one of two deferred jobs picked by kind: kind 0 hands a provider to a ScheduleViewModel,
 * and every other kind tears down alarm and service state for a context.
 */
package app.dependency;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.inject.Provider;
import app.util3.AlarmManagerHelper;
import app.util3.AppUtils;

import com.lannotor.zaldeza.service.getstate.GetStateService;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * Runnable whose work is selected by {@code kind}; {@code target} and
 * {@code payload} are the objects that work operates on.
 */

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScheduleViewModel viewModel = (ScheduleViewModel)this.target;
                Provider destination = (Provider)this.payload;
                // Locking the view model keeps the null check and the list update atomic against
                // other code that locks it; until instances exists the provider is queued
                // unresolved, and after that it is resolved at once with get().
                synchronized(viewModel) {
                    if (viewModel.instances == null) {
                        viewModel.pendingProviders.add(destination);
                    } else {
                        viewModel.instances.add(destination.get());
                    }
                    break;
                }
            default:
                AlarmManagerHelper helper = (AlarmManagerHelper)this.target;
                Context context = (Context)this.payload;
                ArrayList<String> notes = AppUtils.pendingNotes;
                // Throws NullPointerException on a null helper before any alarm is cancelled.
                helper.getClass();
                AlarmManagerHelper.cancelAlarms(context);
                Intent intent = new Intent(context, GetStateService.class);
                context.stopService(intent);
                // App state is cleared only when no intermediate sync call is running; alarms and
                // the service are stopped either way.
                if (!RunTimeData.getInstance().isInterMediateSynCallInProgress()) {
                    AppUtils.clearAppState();
                }
        }

    }
}
