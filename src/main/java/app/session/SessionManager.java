package app.session;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.AppData;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import java.util.Timer;

import app.auth.session.LoginViewModel;
import com.lannotor.zaldeza.android.util.ZaldezaApplication;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import app.config.AppConfig;
import app.config.SessionTimeoutManager;
import app.dialogs.PrefsHelper;
import app.util3.AppUtils;

/**
 * The signed-in session: the SSO session id stored at sign-in, its inactivity timeout and the
 * ways out of it to the sign-in screen.
 */
public final class SessionManager {
    /** Minutes of inactivity after which the session is locked. */
    public static final long SESSION_TIMEOUT_MILLIS = 15 * 60 * 1000L;

    private static SessionManager instance;
    public static final AppData appData = AppData.getInstance();
    public static final WelcomeScreenHelper settings = new WelcomeScreenHelper();

    private static boolean sessionFlag, resetPending, sessionExpired;

    /** The SSO session id the last check read. */
    public String sessionId;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public String getSSOSessionId(Context context) {
        String id = PrefsHelper.getInstance(context).getString("ssoSessionId", null);
        sessionId = AppUtils.isBlank(id) ? null : id;
        return sessionId;
    }

    public String getSsoSession(Context context) {
        return getSSOSessionId(context);
    }

    /** The session id of the running app, without reading the stored one. */
    public static String getSessionId() {
        return RunTimeData.getInstance().getRuntimeSSOSessionID();
    }

    public boolean hasSession(Context context) {
        return getSSOSessionId(context) != null;
    }

    public boolean isActive(Context context) {
        return isSessionValid(context);
    }

    /** A session is valid while an SSO session id is stored and it has not timed out. */
    public static boolean isSessionValid(Context context) {
        return getInstance().hasSession(context) && !PrefsHelper.getInstance(context).getBoolean("timeOut", false);
    }

    public static boolean isSessionActive(Context context) {
        return isSessionValid(context);
    }

    public static boolean isDatabaseReady(Context context) {
        return context.getDatabasePath("mykpmeds.db").exists();
    }

    public static void register(Context context) {
        if (RunTimeData.getInstance().getmContext() == null) {
            RunTimeData.getInstance().setmContext(context.getApplicationContext());
        }
    }

    /** Drops the stored session and its timer. */
    public static void clearSession(Context context) {
        SessionTimeoutManager.cancelTimeout(false);
        PrefsHelper.getInstance(context).remove("ssoSessionId");
        RunTimeData.getInstance().setRuntimeSSOSessionID(null);
        RunTimeData.getInstance().setUserLoginFlg(false);
        AppConfig.isLoggedIn = false;
        // The next member's sign-in downloads that member's state (HomeContainerActivity.loadAccount).
        ZaldezaRunTime.getInstance().setIsFirstTimeSyncDone(false);
    }

    public static void onSessionInvalid(Context context) {
        SessionTimeoutManager.cancelTimeout(false);
        RunTimeData.getInstance().setUserLoginFlg(false);
    }

    /** The member's stored session data. */
    public AppData getAppData() {
        return appData;
    }

    /** The member is signed in (or out) in the running app. */
    public void setUserSignedIn(boolean signedIn) {
        RunTimeData.getInstance().setUserLoginFlg(signedIn);
        AppConfig.isLoggedIn = signedIn;
    }

    /** Kept until the next sign-in, as setSessionFlag. */
    public void setLocked(boolean locked) {
        setSessionFlag(locked);
    }

    public void startLoginActivity(Context context) {
        goToLogin(context);
    }

    public void resetSession() {
        resetSession(RunTimeData.getInstance().getmContext());
    }

    public static void markSessionExpired() {
        sessionExpired = true;
    }

    public static void resetSession(Context context) {
        clearSession(context);
        resetPending = false;
        sessionExpired = false;
    }

    public static void setResetPending(boolean pending) {
        resetPending = pending;
    }

    public static void setSessionFlag(boolean flag) {
        sessionFlag = flag;
    }

    /** Opens the sign-in screen on a new task, so Back cannot return into the session. */
    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startSignIn(Context context) {
        goToLogin(context);
    }

    public void startSignInFlow(Context context) {
        goToLogin(context);
    }

    public static void endSession(Context context) {
        clearSession(context);
        goToLogin(context);
    }

    /** The member signs out: the sign-in SDK revokes the kept session, then the stored one ends. */
    public void signOut(Context context) {
        LoginViewModel.signOut();
        endSession(context);
    }

    public void logout(Context context) {
        endSession(context);
    }

    /** The user is active again: the inactivity timer starts afresh. */
    public static void resumeSession(Context context) {
        WelcomeScreenHelper.restartTimerTask(context);
    }

    public static void refresh(Context context) {
        WelcomeScreenHelper.restartTimerTask(context);
    }

    public void onActivityResumed(Context context) {
        WelcomeScreenHelper.restartTimerTask(context);
    }

    public void resetTimer(Context context) {
        WelcomeScreenHelper.restartTimerTask(context);
    }

    public static void saveRegion(Context context, String region) {
        PrefsHelper.getInstance(context).putString("region", region, true);
    }

    public static void storeRegion(Context context, String region) {
        saveRegion(context, region);
    }

    public String getRegionCode(Context context) {
        return PrefsHelper.getInstance(context).getString("region", "");
    }

    /** The member's user ID, as the sign-in keeps it (LoginActivity.saveTrimmedUserName). */
    public String getUserId(Context context) {
        return PrefsHelper.getInstance(context).getString("userName", "");
    }

    public static String getDisplayName(Fragment fragment) {
        return PrefsHelper.getInstance(fragment.requireContext()).getString("userName", "");
    }

    public static String getDisplayName(Context context) {
        return PrefsHelper.getInstance(context).getString("userName", "");
    }

    public static boolean hasSwitchFlags(Context context) {
        return PrefsHelper.getInstance(context).getBoolean("deviceUserSwitchCancel", false);
    }

    /** Opens the welcome (sign-in) screen when the welcome screen has not been shown yet. */
    public static void showWelcomeScreen(Context context) {
        if (PrefsHelper.getInstance(context).getLong("WelcomeScreenDisplayCounter", 0) == 0) {
            goToLogin(context);
        }
    }

    /** The welcome screen's and the session timer's stored state. */
    public static final class WelcomeScreenHelper {

        public static void clearWelcomeScreenDisplayCounter(Context context) {
            PrefsHelper.getInstance(context).putLong(0, "WelcomeScreenDisplayCounter", false);
        }

        public static void resetQuickviewShownFlg(Context context) {
            RunTimeData.getInstance().setReminderQuickViewShown(false);
        }

        public static void clearSignonFields(Context context) {
            PrefsHelper.getInstance(context).remove("userName");
        }

        public static void clearSwitchFlags(Context context) {
            PrefsHelper.getInstance(context).putBoolean("deviceUserSwitchCancel", false, false);
        }

        public static boolean getIntroCompleteFlag(Context context) {
            return PrefsHelper.getInstance(context).getBoolean("introComplete", false);
        }

        public static void resetTimerTask(Context context) {
            SessionTimeoutManager.cancelTimeout(false);
        }

        /** Schedules the logout after the inactivity timeout, replacing any pending one. */
        public static void restartTimerTask(Context context) {
            SessionTimeoutManager manager = SessionTimeoutManager.getInstance();
            SessionTimeoutManager.cancelTimeout(false);
            if (AppConfig.isTimerDisabled || !isSessionValid(context)) {
                return;
            }
            SessionTimeoutManager.timeoutTask = new SessionTimeoutManager.LogoutTask(context.getApplicationContext());
            Timer timer = manager.timer;
            timer.schedule(SessionTimeoutManager.timeoutTask, SESSION_TIMEOUT_MILLIS);
            // The signed-in session is kept alive by the repeating alarm (KPAlarmManager).
            if (context.getApplicationContext() instanceof ZaldezaApplication) {
                ((ZaldezaApplication) context.getApplicationContext()).startAlarm();
            }
            RunTimeData.getInstance().setNewLockTime(System.currentTimeMillis() + SESSION_TIMEOUT_MILLIS);
        }
    }
}
