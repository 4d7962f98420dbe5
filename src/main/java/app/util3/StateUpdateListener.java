package app.util3;

import android.content.Context;

import com.lannotor.zaldeza.model.State;
import com.lannotor.zaldeza.model.StateUpdatedListener;

/**
 * Marks the state as needing a sync and resets the alarm whenever the state is updated.
 */
public final class StateUpdateListener implements StateUpdatedListener {
    public final AlarmManagerHelper manager;
    public final Context context;

    public StateUpdateListener(Context ctx, AlarmManagerHelper m) {
        manager = m;
        context = ctx;
    }

    @Override // StateUpdatedListener
    public final void onStateUpdated() {
        // On every update the state is marked for sync, its alarm is reset, and then the manager
        // is refreshed, in that order.
        State state = manager.state;
        state.syncNeeded(context, AlarmManagerHelper.instance);
        manager.state.setAlarm(context);
        manager.update(context);
    }
}
