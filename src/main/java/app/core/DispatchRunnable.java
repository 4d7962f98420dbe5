/*
 * Bundles three unrelated jobs behind one Runnable, chosen by the opcode given at construction.
 * Opcode 4 stops alarms and GetStateService and clears app state; opcode 5 records a late-reminder
 * screen's drugs as taken and then closes that screen on the main thread; any other opcode wipes
 * stored data, caches and singletons for a new environment and sets the services base URL. target
 * and argument carry the two inputs of the chosen job and are cast to the types that job expects,
 * so a pair of the wrong types throws ClassCastException only when run() executes.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.l_2;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.databinding.LateReminderDetailBinding;
import app.dialogs.EncryptedPrefs;
import app.dialogs.FontUtils;
import app.dialogs.PrefsHelper;
import app.listeners.PushNotificationActivity;
import app.pharmacy.locator.PharmacyLocatorStore;
import app.lorlerel.RefillReminderRepository;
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

import kotlin.jvm.internal.Intrinsics;

import org.kp.tpmg.mykpmeds.activation.envswitch.EnvironmentSwitchActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import registry.RegistryHolder;

import app.session.SessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Runnable that performs one of several actions, selected by an opcode, on a target
 * object with an argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 4 and 5 pick a matching case in run(); any other value runs the environment-switch
     * branch.
     */
    public final int opcode;
    /**
     * Cast in run() according to opcode: an AlarmManagerHelper for 4, an ArrayList of Drug for 5,
     * an environment key String otherwise.
     */
    public final Object target;
    /**
     * Cast in run() according to opcode: a Context for 4, a LateReminderDetail for 5, an
     * EnvironmentSwitchActivity otherwise.
     */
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
        // Each case reads target and argument afresh, so the same instance can be run more than
        // once and repeats the whole job each time.
        switch (this.opcode) {
            case 4:
                AlarmManagerHelper alarmManagerHelper = (AlarmManagerHelper) this.target;
                Context context2 = (Context) this.argument;
                // getClass on a null target throws NullPointerException here, before the static
                // stopAlarms call, which would otherwise run without touching the instance.
                alarmManagerHelper.getClass();
                AlarmManagerHelper.stopAlarms(context2);
                // Stopping the service after the alarms means no alarm can fire and start it again
                // between the two steps.
                context2.stopService(new Intent(context2, GetStateService.class));
                AppUtils.clearAppState();
                return;
            case 5:
                ArrayList<Drug> drugListToAct = (ArrayList) this.target;
                LateReminderDetail lateReminderDetail = (LateReminderDetail) this.argument;
                // Fails fast with a Kotlin null-parameter exception if either input is null,
                // before any drugs are processed.
                Intrinsics.checkNotNullParameter(drugListToAct, "$drugListToAct");
                Intrinsics.checkNotNullParameter(lateReminderDetail, "this$0");
                // Built up front so the screen can be finished on the main thread whichever thread
                // run() was called on.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // An empty list means no subset was chosen, so the screen's own drugList is
                // processed and recorded instead; a non-empty list is recorded as given.
                if (drugListToAct.isEmpty()) {
                    lateReminderDetail.processDrugs(lateReminderDetail.drugList);
                    // Exactly one of this block and the next runs, since they test opposite values
                    // of isTimerDisabled; both record the pills, and only the disabled-timer path
                    // also starts a state download.
                    if (!AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(lateReminderDetail.activity);
                        List<Drug> historyRecords = lateReminderDetail.drugList;
                        ZaldezaTime now = ZaldezaTime.now();
                        PushNotificationActivity mActivity = lateReminderDetail.activity;
                        LateReminderDetailBinding binding = lateReminderDetail.binding;
                        // binding is a late-initialised property; reading it before it is set
                        // throws UninitializedPropertyAccessException instead of continuing with a
                        // null.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The secondary button's current label is passed through as the last
                        // argument of recordTakenPill.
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
                        // The download is started only after the taken pills are recorded, so it
                        // runs after the local write.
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
                // Posted last so the screen closes only after recording has finished; finish then
                // runs on the main looper.
                mainHandler.post(lateReminderDetail::finish);
                return;
            default:
                String environment = (String) this.target;
                EnvironmentSwitchActivity environmentSwitchActivity = (EnvironmentSwitchActivity) this.argument;
                Intrinsics.checkNotNullParameter(environmentSwitchActivity, "this$0");
                // A blank key skips every reset step, yet the post at the end still runs.
                if (!AppUtils.isBlank(environment)) {
                    // The key is looked up now, but the result is written to
                    // AppConfig.servicesBaseUrl only after all stored state has been cleared.
                    String baseUrl = (String) RegistryHolder.entries.get(environment);
                    EncryptedPrefs environmentStore = PrefsHelper.getInstance(environmentSwitchActivity.mContext).store;
                    // Clearing while holding the store's monitor keeps other code that
                    // synchronises on the same store from interleaving with the clear.
                    synchronized (environmentStore) {
                        environmentStore.prefs.edit().clear().commit();
                    }
                    AlarmManagerHelper alarmHelper = AlarmManagerHelper.getInstance(environmentSwitchActivity);
                    PillDataAccess.initialize(environmentSwitchActivity);
                    PillDataAccess.resetDatabase();
                    // Lazily creates the repository singleton from the application context so the
                    // refill table can be cleared even if nothing has opened it yet.
                    if (RefillReminderRepository.instance == null) {
                        Context applicationContext = environmentSwitchActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                        RefillReminderRepository.instance = new RefillReminderRepository(applicationContext);
                    }
                    RefillReminderRepository refillReminderRepository = RefillReminderRepository.instance;
                    if (refillReminderRepository != null) {
                        refillReminderRepository.getDbUtils().clearDBTable("MMRefillReminder");
                        // As in opcode 4, getClass throws on a null helper before the static
                        // clearAlarms call.
                        alarmHelper.getClass();
                        AlarmManagerHelper.clearAlarms(environmentSwitchActivity);
                        SessionManager.getInstance().getClass();
                        SessionManager.settings.resetQuickviewShownFlg(environmentSwitchActivity);
                        SessionManager.getInstance().getClass();
                        SessionManager.settings.clearWelcomeScreenDisplayCounter(environmentSwitchActivity);
                        PrefsHelper sharedPrefsHelper = PrefsHelper.getInstance(environmentSwitchActivity);
                        // Counters and flags are reset to explicit defaults rather than only
                        // removed.
                        sharedPrefsHelper.putLong(0L, "WelcomeScreenDisplayCounter", false);
                        sharedPrefsHelper.putString("FdbCardDisplayChoice", "", true);
                        sharedPrefsHelper.putLong(0L, "FdbCardDisplayCounter", true);
                        sharedPrefsHelper.putBoolean("showTeenCard", Boolean.FALSE, false);
                        sharedPrefsHelper.remove("CardIdSet");
                        EncryptedPrefs prefsStore = sharedPrefsHelper.store;
                        synchronized (prefsStore) {
                            prefsStore.prefs.edit().clear().commit();
                        }
                        // Keys named in the "fixedPreferences" set are removed one by one; if the
                        // set is absent the null default skips the loop.
                        Set<String> prefKeyList = sharedPrefsHelper.getStringSet("fixedPreferences", null);
                        if (prefKeyList != null) {
                            for (String key : prefKeyList) {
                                sharedPrefsHelper.remove(key);
                            }
                        }
                        RunTimeData.clearRuntimeData();
                        State.deletePersistentState(environmentSwitchActivity);
                        FontUtils.clearCache();
                        // Same lazy-singleton pattern as the refill repository, so the card cache
                        // is cleared even when the manager was never created.
                        if (CardManager.instance == null) {
                            Context applicationContext2 = environmentSwitchActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                            CardManager.instance = new CardManager(applicationContext2);
                        }
                        CardManager cardManager = CardManager.instance;
                        if (cardManager != null) {
                            cardManager.clear(environmentSwitchActivity);
                        }
                        // Ensures a locator instance exists before its cached files are deleted.
                        if (PharmacyLocatorStore.sInstance == null) {
                            PharmacyLocatorStore.sInstance = new PharmacyLocatorStore(environmentSwitchActivity);
                        }
                        if (PharmacyLocatorStore.sInstance != null) {
                            PharmacyLocatorStore.deleteCachedFiles(environmentSwitchActivity);
                        }
                        AppUtils.deleteRegionContactsFile(environmentSwitchActivity);
                        ZaldezaRunTime.getInstance().setSelectedHomeFragment(HomeContainerActivity.HomeFragment.HOME);
                        ZaldezaRunTime.getInstance().setIsFirstTimeSyncDone(false);
                        NotificationUtil.resetNotifications(environmentSwitchActivity);
                        // A failure to delete the image cache is ignored so the remaining reset
                        // steps and the base URL update still happen.
                        try {
                            AppUtils.deleteDirectory(AppUtils.getImageCacheDir(environmentSwitchActivity));
                        } catch (IOException unused) {
                        }
                        ZaldezaRunTime.getInstance().setHasStatusUpdateResponseObj(null);
                        PrefsHelper sharedPrefsHelper2 = PrefsHelper.getInstance(environmentSwitchActivity.mContext);
                        sharedPrefsHelper2.putLong(0L, "appProfileInvokedTimeStamp", false);
                        // Assigned last, so the new base URL takes effect only once the old
                        // environment's data is gone.
                        AppConfig.servicesBaseUrl = baseUrl;
                    } else {
                        // Reached only if the repository instance is still null after the lazy
                        // creation above.
                        Intrinsics.throwUninitializedPropertyAccessException("refillReminderController");
                        throw null;
                    }
                }
                // Posted to the main looper with the activity and the key, whether or not the key
                // was blank.
                new Handler(Looper.getMainLooper()).post(new l_2(4, environmentSwitchActivity, environment));
                return;
        }
    }
}
