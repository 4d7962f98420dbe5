/*
 * Runs a sticky Android service that starts a DelayedTask on its own thread when created and
 * returns no binder.
 */
package com.lannotor.zaldeza.service.getstate;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;

import app.ui.compat.DelayedTask;

public class GetStateService extends Service {

    public DelayedTask stateUpdater;

    public static final int IDLE_STATE = 0;

    public Handler handler;

    public GetStateService service;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        handler = new Handler();
        service = this;
        // Built with this service and 12, then run on a new plain thread rather than posted to
        // handler.
        stateUpdater = new DelayedTask(this, 12);
        new Thread(stateUpdater).start();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after the system kills it.
        return Service.START_STICKY;
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacks(stateUpdater);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, the service stops itself and then ends its whole
        // process.
        stopSelf();
        Process.killProcess(Process.myPid());
    }

}
