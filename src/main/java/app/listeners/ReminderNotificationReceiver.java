/*
 * Receives reminder notification actions and either hands the tapped action to background work or
 * sends the user to the splash screen. onReceive first sets both opt-in flags if neither is set.
 * It launches the splash when sign-in is forced, when the intent has no extras or action, or when
 * no drugs are due at the reminder's time. With pending changes it only cancels the notification
 * and shows a pending-sync notice. With drugs due it queues a RichNotificationRunnable, cancels
 * the notification, and may start a status check and a profile fetch, linked through the static
 * shouldRequestStatus flag.
 */
package app.listeners;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import app.network.NetworkUtils;
import app.task.HasStatusTask;
import app.task.ProfileFetchTask;
import app.util3.AppUtils;
import app.util3.NotificationUtil;

import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class ReminderNotificationReceiver extends BroadcastReceiver implements HasStatusTask.Callback {
    /**
     * Static, so it is shared across receiver instances. It is set true after a due-drug action
     * and cleared only when this receiver starts the status check itself; its value goes to the
     * profile fetch.
     */
    public static boolean shouldRequestStatus;
    /**
     * Set at the start of onReceive so the helper calls below can use it.
     */
    public Context context;
    /**
     * The notification id, used as the reminder time in seconds.
     */
    public int reminderId;

    /**
     * Before starting the splash, re-enables the timer when it is running and first sync is not
     * done, clears all notifications, and records that a passed-reminder status came from a
     * notification.
     */
    public static void launchSplash(Context context2) {
        if (AppConfig.isTimerRunning && !ZaldezaRunTime.getInstance().isFirstTimeSyncDone()) {
            AppConfig.isTimerDisabled = false;
        }
        NotificationUtil.clearAll(context2);
        Intent intent = new Intent(context2, Splash.class);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's Context, which is
        // not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PillDataAccess.initialize(context2);
        PrefsHelper.getInstance(context2).putString("PendingPassedReminderStatusFromNotification", "1", false);
        context2.startActivity(intent);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context2, Intent intent) {
        this.context = context2;
        PrefsHelper instance = PrefsHelper.getInstance(context2);
        // Both opt-in flags are set true only when both are false; if either is already true,
        // neither changes.
        boolean notificationScreenOptIn = instance.getBoolean("optinnotificationscreen", false);
        boolean firstTimeOptIn = instance.getBoolean("optinfirsttime", false);
        if (!notificationScreenOptIn && !firstTimeOptIn) {
            Boolean bool = Boolean.TRUE;
            instance.putBoolean("optinnotificationscreen", bool, false);
            instance.putBoolean("optinfirsttime", bool, false);
        }
        // A forced sign-in or an intent without extras skips all action handling and goes to the
        // splash.
        if (instance.getBoolean(AppConfig.forceSignInKey, false) || intent.getExtras() == null) {
            launchSplash(this.context);
            return;
        }
        String string = intent.getExtras().getString("Tapped Action");
        // The same id finds the drugs due at that time, cancels the notification and is matched
        // against the current reminder's GMT seconds.
        this.reminderId = intent.getExtras().getInt("id");
        AppUtils.unixSecondsToIso("" + this.reminderId);
        // With no action string, control falls through to the final splash launch.
        if (string != null) {
            // When changes are pending, the tapped action is not applied; the notification is only
            // cancelled and a pending-sync notice shown.
            if (!AppUtils.hasPendingChanges(context2)) {
                ArrayList drugsDueAt = AppUtils.instance.getDrugsDueAt(AppUtils.getDrugsNeedingEvents(this.context), this.reminderId, this.context);
                // No drugs due at this time leaves nothing to act on, so the splash is launched
                // instead.
                if (!drugsDueAt.isEmpty()) {
                    RunTimeData.getInstance().setFromNotificationAction(true);
                    Context context3 = this.context;
                    "Taken".equalsIgnoreCase(string);
                    // AsyncTask.execute runs the runnable on the shared serial executor, so the
                    // receiver returns without waiting for it.
                    AsyncTask.execute(new RichNotificationRunnable(context3, string, drugsDueAt));
                    NotificationManager notificationManager = (NotificationManager) context3.getSystemService("notification");
                    NotificationUtil.prepare(notificationManager);
                    notificationManager.cancel(this.reminderId);
                    PillDataAccess.initialize(context3);
                    PrefsHelper.getInstance(context3).getString("PendingPassedReminders", "0");
                    // Only a reminder whose id equals the current reminder time sets the
                    // pending-passed and late-reminder flags.
                    if (RunTimeData.getInstance().getReminderZaldezaTime() != null && this.reminderId == RunTimeData.getInstance().getReminderZaldezaTime().getGmtSeconds()) {
                        RunTimeData.getInstance().getReminderZaldezaTime().getGmtSeconds();
                        PillDataAccess.initialize(context3);
                        PrefsHelper instance2 = PrefsHelper.getInstance(context3);
                        instance2.putString("PendingPassedReminders", "1", false);
                        instance2.putBoolean("launchingLateRemindersAfterCurrent", Boolean.TRUE, false);
                        PillDataAccess.initialize(context3);
                        PrefsHelper.getInstance(context3).getString("PendingPassedReminders", "0");
                    }
                    // The same match also records that the passed-reminder status came from a
                    // notification.
                    if (RunTimeData.getInstance().getReminderZaldezaTime() != null && this.reminderId == RunTimeData.getInstance().getReminderZaldezaTime().getGmtSeconds()) {
                        PillDataAccess.initialize(context2);
                        PrefsHelper.getInstance(context2).putString("PendingPassedReminderStatusFromNotification", "1", false);
                    }
                    shouldRequestStatus = true;
                    // The status check starts only when the last update is stale, a base URL is
                    // stored and no check is already running. Starting it here clears
                    // shouldRequestStatus, which is passed to ProfileFetchTask below.
                    if (AppUtils.isStatusUpdateStale(context2)) {
                        PillDataAccess.initialize(this.context);
                        if (!AppUtils.isBlank(PrefsHelper.getInstance(this.context).getString("zaldezaNonSecureBaseURL", "")) && !RunTimeData.getInstance().isHasStatusCallInProgress()) {
                            shouldRequestStatus = false;
                            new HasStatusTask(context2, this).execute();
                        }
                    }
                    // The profile fetch needs the device online, a stale profile and no fetch in
                    // progress. It runs on the thread-pool executor, not the serial one the
                    // runnable above uses.
                    boolean profileFetchDue = NetworkUtils.isOnline(context2) && AppUtils.isAppProfileStale(context2);
                    if (profileFetchDue && !RunTimeData.getInstance().isAppProfileInProgress()) {
                        PillDataAccess.initialize(this.context);
                        String baseUrl = PrefsHelper.getInstance(this.context).getString("zaldezaNonSecureBaseURL", "");
                        new ProfileFetchTask(context2, baseUrl, shouldRequestStatus).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        return;
                    }
                    return;
                }
                launchSplash(this.context);
                return;
            }
            RunTimeData.getInstance().setFromNotificationAction(true);
            NotificationManager notificationManager2 = (NotificationManager) context2.getSystemService("notification");
            NotificationUtil.prepare(notificationManager2);
            notificationManager2.cancel(this.reminderId);
            NotificationUtil.showPendingSyncNotice(this.context);
            return;
        }
        launchSplash(this.context);
    }
}
