/*
 * Runs the session-timeout logout. A lazily created singleton owns a Timer, and a static slot
 * holds the pending LogoutTask. cancelTimeout cancels that task, clears its context, optionally
 * drops the singleton, and pushes the new lock time to Long.MAX_VALUE. When LogoutTask fires, it
 * frees its slot under the class lock and flags the timeout in the settings. It then cancels
 * alarms, stops GetStateService and resets runtime session state. It tears down the application's
 * session data through the registered listener, then opens LoginActivity in a fresh task.
 */
package app.config;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lannotor.zaldeza.android.util.ZaldezaApplication;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.service.getstate.GetStateService;

import java.util.Timer;
import java.util.TimerTask;

import app.callbacks.ApplicationSessionListener;
import app.dialogs.FontUtils;
import app.dialogs.PrefsHelper;
import app.session.SessionCallbacks;
import app.session.SessionManager;
import app.util3.AlarmManagerHelper;
import app.util3.AppUtils;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class SessionTimeoutManager {
    public static SessionTimeoutManager instance;
    /**
     * Static synchronized methods lock on the class, so cancelTimeout and the synchronized block
     * in LogoutTask.run share one monitor over this slot.
     */
    public static TimerTask timeoutTask;
    public final Timer timer = new Timer();

    public static synchronized SessionTimeoutManager getInstance() {
        if(instance == null) {
            instance = new SessionTimeoutManager();
        }
        return instance;
    }

    public static synchronized void cancelTimeout(boolean pendingClose) {
        if(timeoutTask != null) {
            timeoutTask.cancel();
            ((LogoutTask)timeoutTask).context = null;
        }
        timeoutTask = null;
        if(pendingClose) {
            // The next getInstance call then builds a new manager with its own Timer.
            instance = null;
        }
        RunTimeData.getInstance().setNewLockTime(Long.MAX_VALUE);
    }

    public static final class LogoutTask extends TimerTask {
        public Context context;

        public LogoutTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            // Reads the field into a local first, because cancelTimeout can null the field from
            // another thread while this runs.
            Context context1 = context;
            cancel();
            synchronized (SessionTimeoutManager.class) {
                // The identity check keeps a newer task, stored after this one was scheduled, from
                // being erased.
                if (timeoutTask == this) {
                    timeoutTask = null;
                }
            }
            PrefsHelper appPrefs = PrefsHelper.getInstance(context1);
            // Stored before any teardown step, so the flag is set even if a later step outside the
            // try block throws.
            appPrefs.putBoolean("timeOut", true, true);

            Intent loginIntent = new Intent(context1, LoginActivity.class);
            AlarmManagerHelper appLockHelper = AlarmManagerHelper.getInstance(context1);
            appLockHelper.getClass();
            AlarmManagerHelper.cancelAlarms(context1);

            context1.stopService(new Intent(context1, GetStateService.class));
            // Clears first-sync state and the tapering-medication caches, so the next sign-in
            // starts without them.
            ZaldezaRunTime.getInstance().setIsFirstTimeSyncDone(false);
            ZaldezaRunTime.getInstance().setTaperingMedQuickViewMap(null);
            ZaldezaRunTime.getInstance().setOverdueTaperingMedTimeList(null);
            RunTimeData.getInstance().setUserLoginFlg(false);
            AppConfig.isLoggedIn = false;
            SessionManager.WelcomeScreenHelper.resetQuickviewShownFlg(context1);
            SessionManager.WelcomeScreenHelper.resetTimerTask(context1);

            // A non-null listener must be an ApplicationSessionListener whose application is a
            // ZaldezaApplication, or the casts throw.
            SessionCallbacks.Listener listener = SessionCallbacks.listener;
            if (listener != null) {
                ZaldezaApplication application = (ZaldezaApplication) ((ApplicationSessionListener) listener).application;
                // "alarm" is the value of Context.ALARM_SERVICE.
                AlarmManager alarmManager = (AlarmManager) application.getSystemService("alarm");
                PendingIntent alarmIntent = AppUtils.alarmIntent;
                if (alarmIntent != null) {
                    alarmManager.cancel(alarmIntent);
                }
                application.sessionData = null;
                Context appContext = application.appContext;
                try {
                    if (appContext != null) {
                        // Only clearAppState runs on its own thread, and only when appContext is
                        // set. The clears that follow run on this timer thread.
                        new Thread(AppUtils::clearAppState).start();
                    }
                    FontUtils.resetSessionData();
                    AppUtils.clearUserData();
                    AppUtils.clearCachedData();
                } catch (Exception e) {
                    // cleanup failures do not stop the logout
                }
            }

            // The same key that BaseActivity.onResume removes for an invalid session.
            appPrefs.remove("ssoSessionId");
            appPrefs.putBoolean("timeOut", true, true);
            loginIntent.putExtra("isSessionExpiredRequire", true);
            // NEW_TASK is needed because this runs on a timer thread with a possibly non-activity
            // context. CLEAR_TASK empties the back stack, so Back cannot return to the signed-in
            // screens.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context1.startActivity(loginIntent);
            // Resets both lock times, whereas cancelTimeout resets only the new lock time.
            RunTimeData.getInstance().setOldLockTime(Long.MAX_VALUE);
            RunTimeData.getInstance().setNewLockTime(Long.MAX_VALUE);
        }
    }
}
