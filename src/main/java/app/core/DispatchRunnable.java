package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.d1_2;
import androidx.lifecycle.l_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.databinding.LateReminderDetailBinding;
import app.dialogs.EncryptedPrefs;
import app.dialogs.FontUtils;
import app.dialogs.SharedPrefsHelper;
import app.listeners.PushNotificationActivity;
import app.pharmacy.locator.PharmacyLocatorStore;
import app.lorlerel.RefillReminderRepository;
import app.tasks2.DatabaseHolder;
import app.tasks2.InvalidationTracker;
import app.util3.AlarmManagerHelper;
import app.util3.AppUtils;
import app.util3.NotificationUtil;

import app.refill.notification.CardManager;

import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.kotlin.lateremider.LateReminderDetail;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.model.State;
import com.lannotor.zaldeza.service.getstate.GetStateService;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import future.ResultFuture;
import future.WorkerState;

import kotlin.jvm.internal.Intrinsics;

import map.SafeIterableMap;

import org.kp.tpmg.mykpmeds.activation.envswitch.EnvironmentSwitchActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import profile.DelayedAction;

import registry.RegistryHolder;

import app.session.SessionManager;

import worker.WorkerRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Runnable that performs one of several actions, selected by an opcode, on a target
 * object with an argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 5 pick a matching case in run(); any other value runs the environment-switch
     * branch.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    /**
     * Creates a runnable for the given action.
     *
     * @param opcode   selects the action to run
     * @param target   the object the action works on
     * @param argument the second value the action needs
     */
    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the action selected by {@code opcode}.
     */
    @Override
    public final void run() {
        // Each case casts target and argument to its own types, so a mismatched pair throws
        // ClassCastException when run() is called.
        switch (this.opcode) {
            case 0:
                ((FontLoader.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 1:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                // The getClass() result is unused; the call only makes a null receiver throw
                // NullPointerException.
                initializer.getClass();
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay falls between
                // 5000 and 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1)) + 5000;
                handler.postDelayed(new DelayedAction(context, 0), nextInt);
                return;
            case 2:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                String[] tables = (String[]) this.argument;
                Intrinsics.checkNotNullParameter(databaseHolder, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                InvalidationTracker tracker = databaseHolder.invalidationTracker;
                // Observers get their own copy of the array rather than the caller's array.
                final String[] tableNames = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tableNames, "tables");
                // The whole pass runs while holding the observer map's monitor, so code that
                // changes the map under that monitor waits until every observer has been notified.
                synchronized (tracker.observerMap) {
                    Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> it = tracker.observerMap.iterator();
                    while (true) {
                        SafeIterableMap.LinkedIterator linkedIterator = (SafeIterableMap.LinkedIterator) it;
                        if (!linkedIterator.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) linkedIterator.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer observer = (InvalidationTracker.Observer) entry.getKey();
                        InvalidationTracker.ObserverWrapper observerWrapper = (InvalidationTracker.ObserverWrapper) entry.getValue();
                        // observers of this kind are skipped
                        if (!(observer instanceof DatabaseHolder.LocalObserver)) {
                            observerWrapper.notifyTables(tableNames);
                        }
                    }
                }
                return;
            case 3:
                WorkerRunner workerRunner = (WorkerRunner) this.target;
                ResultFuture resultFuture = (ResultFuture) this.argument;
                // A cancelled worker future also cancels the result future, with interruption
                // allowed. Otherwise the result follows the worker's foreground-info future.
                if (!(workerRunner.future.value instanceof WorkerState.CancelledState)) {
                    resultFuture.setFuture(workerRunner.worker.getForegroundInfoAsync());
                    return;
                }
                resultFuture.cancel(true);
                return;
            case 4:
                AlarmManagerHelper alarmManagerHelper = (AlarmManagerHelper) this.target;
                Context context2 = (Context) this.argument;
                alarmManagerHelper.getClass();
                // Alarms are stopped before the service is stopped, and the app state is cleared
                // last.
                AlarmManagerHelper.stopAlarms(context2);
                context2.stopService(new Intent(context2, GetStateService.class));
                AppUtils.clearAppState();
                return;
            case 5:
                ArrayList<Drug> drugListToAct = (ArrayList) this.target;
                LateReminderDetail lateReminderDetail = (LateReminderDetail) this.argument;
                Intrinsics.checkNotNullParameter(drugListToAct, "$drugListToAct");
                Intrinsics.checkNotNullParameter(lateReminderDetail, "this$0");
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // An empty list means the screen's whole drugList is processed and recorded. A
                // non-empty list is used on its own.
                if (drugListToAct.isEmpty()) {
                    lateReminderDetail.processDrugs(lateReminderDetail.drugList);
                    // This check and the next read the same flag and are complementary, so one
                    // recording block runs. Only the timer-disabled block also starts a state
                    // download.
                    if (!AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(lateReminderDetail.activity);
                        List<Drug> historyRecords = lateReminderDetail.drugList;
                        ZaldezaTime now = ZaldezaTime.now();
                        PushNotificationActivity mActivity = lateReminderDetail.activity;
                        LateReminderDetailBinding binding = lateReminderDetail.binding;
                        // binding must already be set. If not, this throws
                        // UninitializedPropertyAccessException, so the following throw is never
                        // reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The secondary button's current label is passed as the last argument to
                        // recordTakenPill.
                        PillDataAccess.recordTakenPill(historyRecords, now, mActivity, binding.mSecondaryButton.getText().toString());
                    }
                    if (AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(lateReminderDetail.activity);
                        List<Drug> historyRecords = lateReminderDetail.drugList;
                        ZaldezaTime now = ZaldezaTime.now();
                        PushNotificationActivity mActivity = lateReminderDetail.activity;
                        LateReminderDetailBinding binding = lateReminderDetail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String contextId = binding.mSecondaryButton.getText().toString();
                        PillDataAccess.recordTakenPill(historyRecords, now, mActivity, contextId);
                        StateDownloadIntentService.startStateDownload(lateReminderDetail.activity);
                    }
                } else {
                    lateReminderDetail.processDrugs(drugListToAct);
                    if (!AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(lateReminderDetail.activity);
                        ZaldezaTime now = ZaldezaTime.now();
                        PushNotificationActivity mActivity = lateReminderDetail.activity;
                        LateReminderDetailBinding binding = lateReminderDetail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PillDataAccess.recordTakenPill(drugListToAct, now, mActivity, binding.mSecondaryButton.getText().toString());
                    }
                    if (AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(lateReminderDetail.activity);
                        ZaldezaTime now = ZaldezaTime.now();
                        PushNotificationActivity mActivity = lateReminderDetail.activity;
                        LateReminderDetailBinding binding = lateReminderDetail.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PillDataAccess.recordTakenPill(drugListToAct, now, mActivity, binding.mSecondaryButton.getText().toString());
                        StateDownloadIntentService.startStateDownload(lateReminderDetail.activity);
                    }
                }
                // The main-thread follow-up is posted on every path, after the taken records are
                // written.
                mainHandler.post(new d1_2(lateReminderDetail, 12));
                return;
            default:
                String environment = (String) this.target;
                EnvironmentSwitchActivity environmentSwitchActivity = (EnvironmentSwitchActivity) this.argument;
                Intrinsics.checkNotNullParameter(environmentSwitchActivity, "this$0");
                // A blank environment skips all clearing, but the main-thread callback at the end
                // is still posted.
                if (!AppUtils.isBlank(environment)) {
                    // The URL is read before anything is cleared. A key missing from entries gives
                    // null, and that null is what gets assigned to servicesBaseUrl.
                    String baseUrl = (String) RegistryHolder.entries.get(environment);
                    EncryptedPrefs environmentStore = SharedPrefsHelper.getInstance(environmentSwitchActivity.context).store;
                    synchronized (environmentStore) {
                        // commit() writes synchronously, so these preferences are empty before the
                        // database reset starts.
                        environmentStore.preferences.edit().clear().commit();
                    }
                    AlarmManagerHelper alarmHelper = AlarmManagerHelper.getInstance(environmentSwitchActivity);
                    PillDataAccess.initialize(environmentSwitchActivity);
                    PillDataAccess.resetDatabase();
                    // The repository instance is created on first use, so its table can be cleared
                    // even if nothing created it earlier.
                    if (RefillReminderRepository.instance == null) {
                        Context applicationContext = environmentSwitchActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                        RefillReminderRepository.instance = new RefillReminderRepository(applicationContext);
                    }
                    RefillReminderRepository refillReminderRepository = RefillReminderRepository.instance;
                    if (refillReminderRepository != null) {
                        refillReminderRepository.dbUtils.clearDBTable("MMRefillReminder");
                        alarmHelper.getClass();
                        AlarmManagerHelper.clearAlarms(environmentSwitchActivity);
                        SessionManager.getInstance().getClass();
                        SessionManager.settings.resetQuickviewShownFlg(environmentSwitchActivity);
                        SessionManager.getInstance().getClass();
                        SessionManager.settings.clearWelcomeScreenDisplayCounter(environmentSwitchActivity);
                        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance(environmentSwitchActivity);
                        sharedPrefsHelper.putLong(0L, "WelcomeScreenDisplayCounter", false);
                        sharedPrefsHelper.putString("FdbCardDisplayChoice", "", true);
                        sharedPrefsHelper.putLong(0L, "FdbCardDisplayCounter", true);
                        sharedPrefsHelper.putBoolean("showTeenCard", Boolean.FALSE, false);
                        sharedPrefsHelper.remove("CardIdSet");
                        EncryptedPrefs prefsStore = sharedPrefsHelper.store;
                        synchronized (prefsStore) {
                            prefsStore.preferences.edit().clear().commit();
                        }
                        // A missing set returns null and removes nothing. Otherwise each key named
                        // in the set is removed on its own.
                        Set<String> prefKeyList = sharedPrefsHelper.getStringSet("fixedPreferences", null);
                        if (prefKeyList != null) {
                            for (String key : prefKeyList) {
                                sharedPrefsHelper.remove(key);
                            }
                        }
                        RunTimeData.clearRuntimeData();
                        State.deletePersistentState(environmentSwitchActivity);
                        FontUtils.clearCache();
                        // The card manager is created on first use, so cards are cleared even if
                        // nothing created it earlier.
                        if (CardManager.instance == null) {
                            Context applicationContext2 = environmentSwitchActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                            CardManager.instance = new CardManager(applicationContext2);
                        }
                        CardManager cardManager = CardManager.instance;
                        if (cardManager != null) {
                            cardManager.clear(environmentSwitchActivity);
                        }
                        if (PharmacyLocatorStore.sInstance == null) {
                            PharmacyLocatorStore.sInstance = new PharmacyLocatorStore(environmentSwitchActivity);
                        }
                        if (PharmacyLocatorStore.sInstance != null) {
                            PharmacyLocatorStore.clear(environmentSwitchActivity);
                        }
                        AppUtils.deleteRegionContactsFile(environmentSwitchActivity);
                        ZaldezaRunTime.getInstance().setSelectedHomeFragment(HomeContainerActivity.HomeFragment.HOME);
                        NotificationUtil.resetNotifications(environmentSwitchActivity);
                        // A failed delete of the image cache is ignored, so the rest of the reset
                        // still runs.
                        try {
                            AppUtils.deleteRecursively(AppUtils.getImageCacheDir(environmentSwitchActivity));
                        } catch (IOException unused) {
                        }
                        ZaldezaRunTime.getInstance().setHasStatusUpdateResponseObj(null);
                        SharedPrefsHelper sharedPrefsHelper2 = SharedPrefsHelper.getInstance(environmentSwitchActivity.context);
                        sharedPrefsHelper2.putLong(0L, "appProfileInvokedTimeStamp", false);
                        // The base URL is switched only after all local data, alarms and caches
                        // have been cleared.
                        AppConfig.servicesBaseUrl = baseUrl;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("refillReminderController");
                        throw null;
                    }
                }
                // The callback gets the environment string even when it was blank and nothing was
                // cleared.
                new Handler(Looper.getMainLooper()).post(new l_2(4, environmentSwitchActivity, environment));
                return;
        }
    }
}
