/*
 * Runs one of four deferred jobs picked by kind: delivering a home-screen broadcast, posting a
 * background task's result, passing future events to a history callback, or saving late reminders
 * as past-reminder rows. Kinds 1, 2 and 3 each have a case, and 0 or any other value takes the
 * reminder path. That path swaps the usual roles, so the target is the data map and the payload is
 * the activity.
 */
package app.dependency;

import android.content.ContentValues;

import app.asynctask.BackgroundTask;
import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.history2.HistoryCalendarFragment;
import kotlin.jvm.internal.Intrinsics;

import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runnable whose work is selected by {@code kind}; {@code target} and
 * {@code payload} are the objects that work operates on.
 */

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                HomeContainerActivity.HomeReceiver receiver = (HomeContainerActivity.HomeReceiver)this.target;
                String str = (String)this.payload;
                HomeContainerActivity homeContainerActivity = receiver.outer;
                // While the activity is paused only hasPendingBroadcast is set and the broadcast
                // string is not stored here. pendingAction is cleared only after a broadcast is
                // delivered.
                if (!homeContainerActivity.isPaused) {
                    homeContainerActivity.handleBroadcast(str);
                    homeContainerActivity.pendingAction = null;
                } else {
                    homeContainerActivity.hasPendingBroadcast = true;
                }
                break;
            case 2:
                BackgroundTask task = (BackgroundTask)this.target;
                Intrinsics.checkNotNullParameter(task, "this$0");
                // The task itself must be non-null, but the payload goes to onPostExecute
                // unchecked, even when it is null.
                task.onPostExecute(this.payload);
                break;
            case 3:
                HistoryCalendarFragment.Callback callBack = (HistoryCalendarFragment.Callback)this.target;
                ArrayList futureEvents = (ArrayList)this.payload;
                Intrinsics.checkNotNullParameter(futureEvents, "$futureEvents");
                // The event list must be non-null, but a null callback is allowed and simply drops
                // the events.
                if (callBack != null) {
                    callBack.onFutureEvents(futureEvents);
                }
                break;
            default:
                Map masterHashMap = (LinkedHashMap)this.target;
                LateRemindersActivity activity = (LateRemindersActivity)this.payload;
                Intrinsics.checkNotNullParameter(masterHashMap, "$masterHashMap");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The map is nested: each outer value is a LinkedHashMap from a time in
                // milliseconds to a list of drugs, and every drug under every time is visited in
                // iteration order.
                Iterator iterator = masterHashMap.entrySet().iterator();

                while(iterator.hasNext()) {
                    Iterator entries = ((LinkedHashMap)((Map.Entry)iterator.next()).getValue()).entrySet().iterator();

                    while(entries.hasNext()) {
                        Map.Entry entry = (Map.Entry)entries.next();
                        long timeInMillis = ((Number)entry.getKey()).longValue();
                        Iterator drugs = ((List)entry.getValue()).iterator();

                        while(drugs.hasNext()) {
                            Drug drug = (Drug)drugs.next();
                            drug.getGuid();
                            // An uninitialized mFrontController aborts the whole pass at the first
                            // drug, before any row is written.
                            if (activity.mFrontController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mFrontController");
                                throw null;
                            }

                            String guid = drug.getGuid();
                            PillDataAccess.database.getClass();
                            DrugActions.dataManager.getClass();
                            // record a past reminder only if none exists for this drug and time
                            if (!PillRepository.hasPastReminder(new ZaldezaTime(timeInMillis / 1000L), guid)) {
                                // The lookup uses seconds but the stored PILLTIME keeps
                                // milliseconds, so a time of 90000 ms is checked as
                                // ZaldezaTime(90) and stored as 90000.
                                ContentValues values = new ContentValues();
                                values.put("PILLID", guid);
                                values.put("PILLTIME", timeInMillis);

                                // A failed insert is swallowed, so the loop goes on with the next
                                // drug.
                                try {
                                    PillRepository.database.insert("PASTREMINDERS", values);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        }
                    }
                }
        }

    }
}
