/*
 * Defers one of thirteen small follow-up actions, chosen by a numeric id, until the holder of this
 * Runnable runs it. Each action works on the single stored target, which may be a fragment,
 * activity, listener, adapter, card or service. Several actions end a screen, by finishing an
 * activity, setting a result or dismissing a fragment. Others show an alert, open the refill
 * screen, or read the local pending-image table and queue a one-time background sync. No state is
 * kept between runs beyond the two final fields, so one instance can run more than once with the
 * same effect.
 */
package app.tasks3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;
import app.common.FlagHandler;
import app.config.AppConfig;
import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.dialogs.MessageDialog;
import app.dialogs.PrefsHelper;
import app.home.ui.CurrentReminderAdapter;
import app.listeners.DialogClickHandler;
import app.listeners.PushNotificationActivity;
import app.listeners.TaskCallback;
import app.session.SessionManager;
import app.util3.AppUtils;
import app.util.ViewUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.CardState;
import com.lannotor.zaldeza.android.DrugListFragment;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.android.home.HomeCardLayout;
import com.lannotor.zaldeza.android.home.TeenProxyHomeCard;
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.kotlin.quickview.QuickViewFragment;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.service.getstate.GetStateService;
import com.lannotor.zaldeza.service.images.sync.ImageSynchronizerWorker;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * Runnable that performs one of several deferred actions on its target, chosen by task id.
 */
public final class DeferredTask implements Runnable {
    /**
     * Object the chosen action works on; its runtime class must be the one that the branch for
     * taskId casts it to.
     */
    public final Object target;
    /**
     * Selects the branch in run(); it is fixed at construction and never changes.
     */
    public final int taskId;

    /**
     * Performs no validation; a mismatched target or id only fails later, when run() casts the
     * target.
     */
    public DeferredTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Does its work on whatever thread runs it, except the default branch, which posts finish to
     * the UI thread itself.
     */
    @Override
    public final void run() {
        Object target = this.target;
        // The target's runtime type must match the task id, or the cast throws ClassCastException.
        // Any id outside 1 to 12 falls to the default branch, which treats the target as a
        // LoginActivity.
        switch (this.taskId) {
            case 1:
                ((FlagHandler) target).handle(true);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((DrugListFragment)target, "this$0");
                TaskCallback callback = ((DrugListFragment)target).getDrugCallback();
                // A fragment with no callback set skips this step quietly instead of failing.
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            case 3:
                HomeContainerActivity ctx1 = (HomeContainerActivity)target;
                PrefsHelper mSharedPrefManager = PrefsHelper.getInstance(ctx1);
                Intrinsics.checkNotNullParameter(mSharedPrefManager, "mSharedPrefManager");
                // Clears the stored alert-shown flag before the data-updated dialog is shown.
                mSharedPrefManager.putBoolean("pillNotFoundAlertShown", Boolean.FALSE, false);
                String message = ctx1.getResources().getString(R.string.data_updated_alert_message);
                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr\u2026ta_updated_alert_message)");
                String string = ctx1.getResources().getString(R.string.ok_text);
                DialogClickHandler dialogClickHandler = new DialogClickHandler(3);
                MessageDialog messageDialog = new MessageDialog(
                        ctx1, message, string, dialogClickHandler, null, null);

                messageDialog.showStyled();
                break;
            case 4:
                MedicationDetailActivity medicationDetailActivity = (MedicationDetailActivity)target;
                // Throws NullPointerException if the target is null, before any permission request
                // is made.
                medicationDetailActivity.getClass();
                AppUtils.requestNotificationPermissions(medicationDetailActivity, false);
                break;
            case 5:
                CardState cardState = (CardState)target;
                Intrinsics.checkNotNullParameter(cardState, "this$0");
                CardState.SaveScheduleListener saveScheduleListener = cardState.mSaveScheduleListener;
                // An unset listener is reported as an uninitialized property and throws, so this
                // branch never ends quietly without a listener.
                if (saveScheduleListener != null) {
                    saveScheduleListener.onFinishRequested();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSaveScheduleListener");
                    throw null;
                }
                break;
            case 6:
                CurrentReminderAdapter currentReminderAdapter = (CurrentReminderAdapter)target;
                Intrinsics.checkNotNullParameter(currentReminderAdapter, "this$0");

                // The adapter's context is assumed to be an Activity; if it is not, the cast
                // throws inside the try and the error is dropped, so no result is set and nothing
                // finishes.
                Context context = currentReminderAdapter.context;
                try {
                    ((Activity)context).setResult(Activity.RESULT_OK);
                    ((Activity)context).finish();
                } catch(Exception e) {
                }

                break;
            case 7:
                HomeCardLayout.RefillListener refillListener = (HomeCardLayout.RefillListener)target;
                int refillCode = HomeCardLayout.RefillListener.REFILL_CODE;
                refillListener.getClass();

                // Clears the pending-navigation flag before navigating, so the refill screen is
                // not opened a second time from that flag.
                RunTimeData.getInstance().setNavigateToRefillScreen(false);
                Fragment homeFragment = refillListener.homeFragment;
                // A fragment that is no longer attached returns a null activity, and then the
                // refill screen is not opened at all.
                if (homeFragment.getActivity() != null) {
                    ((HomeContainerActivity)homeFragment.getActivity()).openRefillScreen();
                }
                break;
            case 8:
                TeenProxyHomeCard teenProxyHomeCard = (TeenProxyHomeCard)target;
                Intrinsics.checkNotNullParameter(teenProxyHomeCard, "this$0");
                try {
                    // The host is read and null-checked again before each call, so a null host
                    // just skips that call; a host that is not an AppCompatActivity makes the cast
                    // throw, and the catch swallows it.
                    AppCompatActivity activity = (AppCompatActivity)teenProxyHomeCard.hostActivity;
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                    activity = (AppCompatActivity)teenProxyHomeCard.hostActivity;
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (Exception e2) {
                    e2.getMessage();
                }
                break;
            case 9:
                final QuickViewFragment quickViewFragment = (QuickViewFragment)target;
                Intrinsics.checkNotNullParameter(quickViewFragment, "this$0");
                quickViewFragment.dismiss();
                break;
            case 10:
                CurrentReminderActivityNew currentReminderActivityNew = (CurrentReminderActivityNew)target;
                Intrinsics.checkNotNullParameter(currentReminderActivityNew, "this$0");
                // Clears the busy state and refreshes before deciding whether the screen should
                // stay open.
                currentReminderActivityNew.setBusy(false);
                currentReminderActivityNew.refresh();
                boolean enabled = true;
                // Pending passed reminders take priority: if the map exists and holds at least one
                // entry, they are shown and the run returns without touching refresh, biometric or
                // session state.
                if (ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId() != null) {
                    Map passedReminderersHashMapByUserId = ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId();
                    Intrinsics.checkNotNullExpressionValue(passedReminderersHashMapByUserId, "getInstance().passedReminderersHashMapByUserId");
                    if (!passedReminderersHashMapByUserId.isEmpty()) {
                        currentReminderActivityNew.showPassedReminders();
                        return;
                    }
                }
                // Both timer branches set the refresh flag and go to biometric when offline;
                // online, they differ only in ending the whole session when the timer is disabled
                // and finishing just the host otherwise.
                if (AppConfig.isTimerDisabled) {
                    ViewUtils.refreshPending = enabled;
                    if (AppConfig.isOffline) {
                        currentReminderActivityNew.proceedToBiometric();
                    } else {
                        // Online, the biometric prompt is suppressed before the session ends, so
                        // the prompt does not appear after the user leaves.
                        RunTimeData.getInstance().setSuppressBiometricPrompt(enabled);
                        SessionManager sessionManager = SessionManager.getInstance();
                        PushNotificationActivity pushNotificationActivity = currentReminderActivityNew.host;
                        sessionManager.getClass();
                        SessionManager.endSession(pushNotificationActivity);
                    }
                } else {
                    ViewUtils.refreshPending = enabled;
                    if (AppConfig.isOffline) {
                        currentReminderActivityNew.proceedToBiometric();
                    } else {
                        RunTimeData.getInstance().setSuppressBiometricPrompt(enabled);
                        currentReminderActivityNew.host.finish();
                    }
                }
                // end case 10
                break;
            case 11:
                SingleCurrentReminder singleCurrentReminder = (SingleCurrentReminder)target;
                Intrinsics.checkNotNullParameter(singleCurrentReminder, "this$0");
                singleCurrentReminder.setBusy(false);
                // When no alert is required, the host is finished right away and the
                // passed-reminder check is skipped.
                if (singleCurrentReminder.isAlertRequired()) {
                    if (ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId() != null) {
                        Map passedReminderersHashMapByUserId2 = ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId();
                        Intrinsics.checkNotNullExpressionValue(passedReminderersHashMapByUserId2, "getInstance().passedReminderersHashMapByUserId");
                        if (!passedReminderersHashMapByUserId2.isEmpty()) {
                            singleCurrentReminder.showPassedReminders();
                            return;
                        }
                    }
                    ViewUtils.refreshPending = true;
                    // With showAlert false, nothing is launched and the screen stays open after
                    // the refresh flag is set.
                    if (singleCurrentReminder.showAlert) {
                        Intent intent2 = new Intent(singleCurrentReminder, ReminderAlertActivity.class);

                        // Test mode adds a LaunchMode extra and uses the save texts; otherwise the
                        // alert uses the great-job title and the action-taken message.
                        if(AppConfig.isTestMode) {
                            intent2.putExtra("LaunchMode", singleCurrentReminder.getResources().getString(R.string.save_title));
                            intent2.putExtra("actionTitle", singleCurrentReminder.getResources().getString(R.string.save_title));
                            intent2.putExtra("actionMessage", singleCurrentReminder.getResources().getString(R.string.save_alert_msg));
                        } else {
                            intent2.putExtra("actionTitle", singleCurrentReminder.getResources().getString(R.string.great_job_title));
                            intent2.putExtra("actionMessage", singleCurrentReminder.getResources().getString(R.string.action_taken_msg));
                        }
                        singleCurrentReminder.alertLauncher.launch(intent2);
                    }
                } else {
                    singleCurrentReminder.host.finish();
                }
                break;
            case 12:
                GetStateService getStateService = (GetStateService)target;
                // The data access layer is initialized with the service as its context before the
                // repository database is opened.
                PillDataAccess.initialize(getStateService.service);
                PillDataAccess.dataManager.getClass();
                DrugActions.instance.getClass();

                // Queue the image sync worker only when pending sync requests are stored
                boolean needsSync = false;
                Cursor cursor = null;
                try {
                    PillRepository.openDatabase();
                    cursor = PillRepository.database.rawQuery("SELECT * FROM PendingImageSyncRequests");
                    // The row count alone decides the sync; for example, one stored request gives
                    // a count of 1, which sets needsSync to true.
                    if (cursor.getCount() > 0) {
                        needsSync = true;
                    }
                } catch (Exception e3) {
                    e3.getMessage();
                } finally {
                    // The cursor is null when the query never ran, so only a cursor that was
                    // created and is still open gets closed.
                    if (cursor != null && !cursor.isClosed()) {
                        try {
                            cursor.close();
                        } catch (Exception e4) {
                            e4.getMessage();
                        }
                    }
                    // The database is closed on every path, after the cursor is released.
                    PillRepository.closeDatabase();
                }
                if (needsSync) {
                    // One work request is queued per run that finds rows; repeated runs can queue
                    // duplicates, because the request is not unique-named.
                    WorkManager.getInstance(getStateService.service)
                            .enqueue(OneTimeWorkRequest.from(ImageSynchronizerWorker.class));
                }
                break;
            default:
                LoginActivity loginActivity = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Finishing is posted to the UI thread, so this branch can be run from a
                // background thread.
                loginActivity.runOnUiThread(loginActivity::finish);
                break;
        }

    }
}
