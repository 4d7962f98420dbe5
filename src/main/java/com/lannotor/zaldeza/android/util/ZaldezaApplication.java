/*
 * Keeps app-wide startup and session state. The constructor installs a crash handler before
 * onCreate runs. The handler records a crash flag and opens Splash for one specific
 * IllegalStateException, then hands the crash to the previous handler. onCreate loads the
 * SQLCipher libraries before any database work. Only on the first run does it schedule a daily
 * alarm-reset worker. It then sets up runtime singletons and the refill reminder database, and
 * registers a time-zone receiver that clears the session and returns to Splash. The session
 * callbacks store and push the SSO session id.
 */
package com.lannotor.zaldeza.android.util;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.lannotor.zaldeza.AlarmResetWorkManager;
import app.analytics.Analytics;
import app.config.AppConfig;
import app.database.DatabaseProvider;
import app.dialogs.FontUtils;
import app.dialogs.PrefsHelper;
import app.callbacks.ApplicationSessionListener;
import app.util3.AppUtils;

import com.lannotor.zaldeza.AlarmResetWorkManager;
import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.android.refillreminder.database.SupportRefillReminderDbHelper;
import com.lannotor.zaldeza.model.KPAlarmManager;

import session.AppRestartHandler;
import app.session.SessionCallbacks;
import app.session.SessionManager;

import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SQLiteDatabase;

import org.kp.tpmg.mykpmeds.activation.model.AppData;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import callbacks.SessionCallback;

public class ZaldezaApplication extends Application implements SessionCallback {
    /**
     * The handler that was installed before this one; the crash handler passes every crash on to
     * it.
     */
    public Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set lazily by startAlarm; while it is non-null, further startAlarm calls in this process
     * schedule nothing.
     */
    public AlarmManager alarmManager;
    public Context appContext;
    /**
     * Installed version code, or a fixed fallback when the lookup fails; it is passed to the
     * refill reminder helper.
     */
    public int appVersionCode;
    public boolean active = false;
    public Object sessionData;

    /**
     * The handler is installed at construction, so crashes during onCreate are also covered.
     */
    public ZaldezaApplication() {
        Thread.UncaughtExceptionHandler handler = (thread, throwable) -> {
            PrefsHelper sharedPrefsHelper = PrefsHelper.getInstance(getApplicationContext());
            // The flag is written before delegating, because the default handler normally ends the
            // process.
            sharedPrefsHelper.putBoolean("appCrashed", Boolean.TRUE, false);
            if (throwable instanceof IllegalStateException) {
                // Only this message, matched without regard to case, opens Splash; other crashes
                // are only flagged and passed on.
                if ("SessionController reinitialization required".equalsIgnoreCase(throwable.getMessage())) {
                    Intent intentEx = new Intent(getApplicationContext(), Splash.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an activity.
                    intentEx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentEx);
                }
            }
            defaultExceptionHandler.uncaughtException(thread, throwable);
        };

        // Read before replacing it, so it holds the previous handler; the other order would make
        // the handler call itself.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    public final BroadcastReceiver timezoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // mContext is set in onCreate before this receiver is registered; the session is
            // cleared only when it exists.
            if (RunTimeData.getInstance().mContext != null) {
                // clear session before going back to splash
                SessionManager.getInstance();
                SessionManager.clearSession(RunTimeData.getInstance().mContext);
            }
            // CLEAR_TASK with NEW_TASK removes the existing activity stack, so Splash becomes the
            // only screen.
            int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
            flags = flags | Intent.FLAG_ACTIVITY_NEW_TASK;
            Intent activitydiary = new Intent(appContext, Splash.class);
            activitydiary.setFlags(flags);
            activitydiary.putExtra(AppConfig.originFromApp, true);
            startActivity(activitydiary);
        }
    };

    /**
     * Schedules a repeating broadcast to KPAlarmManager, first after 1 s, then every 3 × 60 × 1000
     * = 180000 ms. The PendingIntent is cached in AppUtils.alarmIntent and reused.
     */
    public void startAlarm() {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (AppUtils.alarmIntent == null) {
                Intent intent = new Intent(this, KPAlarmManager.class);
                intent.setPackage(getPackageName());
                intent.putExtra("alarm no", intent.toString());
                int flags = PendingIntent.FLAG_IMMUTABLE;
                // From Android 12 (S) a PendingIntent must state its mutability; below S the
                // immutable flag is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = PendingIntent.FLAG_MUTABLE;
                }
                AppUtils.alarmIntent = PendingIntent.getBroadcast(this, 0, intent, flags);
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1 * 1000, 3 * 60 * 1000, AppUtils.alarmIntent);
        }
    }

    @Override
    public void setSessionId(String sessionID) {
        // A blank id is ignored, so any stored id stays unchanged.
        if (!AppUtils.isBlank(sessionID)) {
            // fall back to the raw value when decoding yields nothing
            String decodedSessionID = AppUtils.urlDecode(sessionID);
            if (!AppUtils.isBlank(decodedSessionID)) {
                // For example, "abc%3D" decodes to "abc=" and that value is stored.
                sessionID = decodedSessionID;
            }
            AppData.getInstance().setSSOSessionId(getApplicationContext(), sessionID);
            FontUtils.updateSession(sessionID);
        }
    }

    @Override
    public void refreshSession() {
        // Pushes the SSO session again from the sign-in response; it does nothing when there is no
        // response or the session is blank.
        if (RunTimeData.getInstance().getSigninRespObj() != null) {
            if (!AppUtils.isBlank(RunTimeData.getInstance().getSigninRespObj().getSsoSession())) {
                FontUtils.updateSession(RunTimeData.getInstance().getSigninRespObj().getSsoSession());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.getInstance();
        getApplicationContext();

        // Load SQLCipher native libraries
        try {
            // Must run before any SQLCipher database is opened further down. An exception stops
            // startup and keeps its cause.
            SQLiteDatabase.loadLibs(this);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to load SQLCipher native libraries", e);
        }

        PrefsHelper sharedPrefsHelper = PrefsHelper.getInstance(this);
        // The flag persists in prefs and is set before enqueueing, so the periodic work is added
        // once per install, not on each launch.
        boolean alreadySet = sharedPrefsHelper.getBoolean("RecurringWorkManagerSet", false);

        if (!alreadySet) {
            sharedPrefsHelper.putBoolean("RecurringWorkManagerSet", Boolean.TRUE, false);
            Calendar calendar = Calendar.getInstance();
            // Minutes until midnight: at 22:30 this is 1440 − (1320 + 30) = 90; at 00:00 it is a
            // full 1440.
            int minutesLeft = 1440 - (60 * calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE));

            // first run is delayed until midnight, then the alarms are reset once a day
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(AlarmResetWorkManager.class, 24, TimeUnit.HOURS);
            builder.setInitialDelay(minutesLeft, TimeUnit.MINUTES);
            // Throws when now plus the delay would pass Long.MAX_VALUE; the delay is at most 1440
            // minutes (86,400,000 ms).
            if (Long.MAX_VALUE - System.currentTimeMillis() <= TimeUnit.MINUTES.toMillis(minutesLeft)) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            PeriodicWorkRequest request = builder.build();
            WorkManager.getInstance(this).enqueue(request);
        }

        ArrayList<String> pendingNotes = AppUtils.pendingNotes;
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            appVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            appVersionCode = 70000052;
        }

        // Set before the receiver is registered below, so the timezoneReceiver's context check can
        // see it.
        RunTimeData.getInstance().setmContext(this);
        new DatabaseProvider();

        SupportRefillReminderDbHelper mHelper = new SupportRefillReminderDbHelper(this, "mykpmedrefill.db", null, appVersionCode);

        // Used by timezoneReceiver to build the Splash intent; it must be assigned before the
        // receiver is registered.
        appContext = getApplicationContext();

        // Routes session events from the shared SessionCallbacks hook to this application.
        SessionCallbacks.listener = new ApplicationSessionListener(this);
        AppRestartHandler.ActivityHolder = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timezoneReceiver, intentFilter);
        // the analytics providers follow each screen (AnalyticsTracker sets them up on the first one)
        registerActivityLifecycleCallbacks(Analytics.getInstance());
    }
}
