/*
 * Runs once on a dedicated HandlerThread. It wipes the pill tables only when the session reports
 * the database ready, then shuts that thread's looper down and clears in-app rating data for the
 * activity.
 */
package app.activation.login;

import android.content.Context;
import android.os.HandlerThread;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.AppData;

import app.dao.PillDataAccess;
import app.session.SessionManager;

/**
 * Clears the database tables on a background thread after a user switch, then stops that thread.
 */
public final class DbCleanupRunnable implements Runnable {
    public final Context context;
    public final HandlerThread thread;
    public final LoginActivity activity;

    public DbCleanupRunnable(Context context, HandlerThread thread, LoginActivity activity) {
        this.context = context;
        this.thread = thread;
        this.activity = activity;
    }

    @Override
    public void run() {
        Context context = this.context;
        HandlerThread handlerThread = this.thread;
        LoginActivity activity = this.activity;
        if (SessionManager.isDatabaseReady(context)) {
            PillDataAccess.initialize(context);
            PillDataAccess.clearAllTables();
        }
        // Quitting ends the looper once this message returns, so the thread serves only this task.
        // The rating data below is still cleared because quitting does not interrupt the current
        // run.
        handlerThread.getLooper().quit();
        handlerThread.quitSafely();
        AppData.getInstance().clearInAppRatingData(activity);
    }
}
