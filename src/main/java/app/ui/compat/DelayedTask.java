/*
 * Runs one of several small UI and sync jobs, chosen by an integer id fixed at construction, so
 * one Runnable type can be posted to handlers, executors or runOnUiThread. All state comes from
 * the target object: run casts it to the type that id expects and reads or calls into its fields,
 * so an id paired with the wrong target type fails with ClassCastException. Several cases pass
 * work on by posting DeferredTask or other runnables with the same target. Id 0 is what
 * WindowInsetsControllerCompat posts to raise the soft keyboard.
 */
package app.ui.compat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lannotor.zaldeza.android.AddMedicationsForScheduleActivity;
import com.lannotor.zaldeza.android.CardState;
import com.lannotor.zaldeza.android.home.HomeCardLayout;
import com.lannotor.zaldeza.android.refillreminder.views.RefillRemindersHomeContainerActivity;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.kotlin.history.HistoryDetailActivity;
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.kotlin.telrolin.view.DoseRecordedActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.getstate.GetStateService;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.activation.login.LoginCancelRunnable;
import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.config.BaseActivity;
import app.listeners.BaseStateActivity;
import app.listeners.BaseStateActivity.DrugReminderReceiver;
import app.reminder.CurrentReminderViewModel;
import app.databinding.CurrentReminderActivityBinding;
import app.tasks3.DeferredTask;
import app.util3.AppUtils;

// Runs one of several small tasks, selected by the task id given at construction.
public final class DelayedTask implements Runnable {
    /**
     * The object the selected case works on; its required type depends on taskId, for example a
     * View for 0 or a GetStateService for 12.
     */
    public final Object target;
    /**
     * Selects the case in run; ids with no case of their own, such as 1 and 2, go to the default
     * branch.
     */
    public final int taskId;

    public DelayedTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        final int id = this.taskId;
        com.lannotor.zaldeza.service.getstate.GetStateService service;
        switch (id) {
            case 0: {
                // Case 0 asks the input method manager to show the keyboard for this view;
                // BaseImpl.showIme posts it only after checking that the view has window focus.
                View v = (View) target;
                InputMethodManager imm2 = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(v, 0);
                return;
            }

            case 3: {
                AddMedicationsForScheduleActivity addMedicationsActivity = (AddMedicationsForScheduleActivity) target;
                // checkNotNullParameter throws a NullPointerException naming this$0 when the
                // target is null, so a missing target fails here rather than deeper in the call.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addMedicationsActivity, "this$0");
                addMedicationsActivity.onBackPressed();
                return;
            }

            case 4: {
                CardState cardState = (CardState) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardState, "this$0");
                // A null listener means the lateinit property was never set; the Kotlin helper
                // then throws UninitializedPropertyAccessException, so the throw null after it is
                // not reached.
                CardState.SaveScheduleListener saveScheduleListener = cardState.mSaveScheduleListener;
                if (saveScheduleListener != null) {
                    saveScheduleListener.onFinishRequested();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSaveScheduleListener");
                    throw null;
                }

                return;
            }

            case 5: {
                DrugReminderReceiver receiver = (DrugReminderReceiver) target;
                // getClass() throws NullPointerException on a null receiver, so a null target
                // fails before outer is read.
                receiver.getClass();
                BaseStateActivity outer = receiver.outer;
                BroadcastReceiver broadcastReceiver = outer.registeredReceiver;

                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; catching it lets this case run again after an earlier unregister
                // without crashing.
                try {
                    outer.unregisterReceiver(broadcastReceiver);
                } catch (IllegalArgumentException illegalArgumentException) {
                    // Receiver was not registered
                }

                return;
            }

            case 6: {
                HomeCardLayout.CardsRefreshTask task = (HomeCardLayout.CardsRefreshTask) target;
                // The card-adjustment and refresh flags are cleared only after refreshCards
                // returns, so an exception while refreshing leaves them set.
                task.outer.refreshCards(0);
                ZaldezaRunTime.getInstance().setCardAdjustmentRequired(false);
                RunTimeData.getInstance().resetRefreshCardsFlags();
                return;
            }

            case 7: {
                RefillRemindersHomeContainerActivity refillActivity = (RefillRemindersHomeContainerActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refillActivity, "this$0");

                try {
                    // Sent through LocalBroadcastManager, so the intent stays inside this process
                    // and only receivers registered with that manager see it.
                    Intent intent = new Intent("REFRESH_REFILL_REMINDERS");
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(refillActivity).sendBroadcast(intent);
                } catch (Exception e) {
                    // Refresh broadcast failures are ignored
                }

                return;
            }

            case 8: {
                AppUtils.clearAppState();
                return;
            }

            case 9: {
                HistoryDetailActivity historyActivity = (HistoryDetailActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                kotlin.jvm.internal.Ref.ObjectRef eventRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                PillDataAccess.getInstance(historyActivity);
                HistoryEvent historyEvent = historyActivity.historyEvent;
                // When historyEvent is null the ternary yields null and String.valueOf(Object)
                // turns it into the string "null", which is then used as the lookup guid instead
                // of skipping the query.
                String guid = String.valueOf(historyEvent != null ? historyEvent.getHistoryEventGuid() : null);
                eventRef.element = PillRepository.getHistoryEditEvent(guid);
                // The lookup result travels in a Ref.ObjectRef to a runnable posted with
                // runOnUiThread, so the code that reads the event runs on the main thread.
                historyActivity.runOnUiThread(new androidx.lifecycle.l_2(3, historyActivity, eventRef));
                return;
            }

            case 10: {

                CurrentReminderActivityNew reminderActivity = (CurrentReminderActivityNew) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                // Bound to the main looper so the follow-up posted at the end of this case runs on
                // the UI thread.
                Handler handler2 = new Handler(Looper.getMainLooper());
                CurrentReminderViewModel viewModel = reminderActivity.currentReminderViewModel;
                // Every read of currentReminderViewModel is checked again; an unset value throws
                // UninitializedPropertyAccessException instead of going on.
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                    throw null;
                }
                // The list is reset to empty before loadDrugList runs, so the isEmpty check below
                // reflects only what that load leaves in it.
                viewModel.drugs = new ArrayList<>();
                CurrentReminderViewModel loadingViewModel = reminderActivity.currentReminderViewModel;
                if (loadingViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                    throw null;
                }
                loadingViewModel.loadDrugList();
                CurrentReminderViewModel loadedViewModel = reminderActivity.currentReminderViewModel;
                if (loadedViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                    throw null;
                }
                if (!loadedViewModel.drugs.isEmpty()) {
                    CurrentReminderViewModel actionViewModel = reminderActivity.currentReminderViewModel;
                    if (actionViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }
                    // Drugs without an action are marked as skipped
                    for (Drug drug : actionViewModel.drugs) {
                        if (drug.getmAction() == 0) {
                            drug.setmAction(2);
                        }
                    }

                    AppConfig.isTestMode = true;
                    AppConfig.isSyncing = true;
                    // Both branches skip the same drugs with the current time and the footer
                    // button's text; only the timer-disabled branch also uploads log entries right
                    // after.
                    if (AppConfig.isTimerDisabled) {
                        PillDataAccess.getInstance(reminderActivity.activity);
                        CurrentReminderViewModel skipViewModel = reminderActivity.currentReminderViewModel;
                        if (skipViewModel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                            throw null;
                        }
                        ArrayList<Drug> drugs = skipViewModel.drugs;
                        ZaldezaTime time = ZaldezaTime.now();
                        BaseActivity activity = reminderActivity.activity;
                        CurrentReminderActivityBinding binding = reminderActivity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PillDataAccess.skipPillsWithSession(drugs, time, activity, binding.footerAlertButton.getText().toString());
                        StateDownloadIntentService.uploadLogEntries(reminderActivity.activity);
                    } else {
                        PillDataAccess.getInstance(reminderActivity.activity);
                        CurrentReminderViewModel skipViewModel = reminderActivity.currentReminderViewModel;
                        if (skipViewModel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                            throw null;
                        }
                        ArrayList<Drug> drugs = skipViewModel.drugs;
                        ZaldezaTime time = ZaldezaTime.now();
                        BaseActivity activity = reminderActivity.activity;
                        CurrentReminderActivityBinding binding = reminderActivity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PillDataAccess.skipPillsWithSession(drugs, time, activity, binding.footerAlertButton.getText().toString());
                    }
                }

                // Posted whether or not any drugs were loaded, so the follow-up with id 10 runs on
                // the main thread on every pass that gets this far.
                handler2.post(new DeferredTask(reminderActivity, 10));
                return;
            }

            case 11: {
                Activity doseRecordedActivity = (DoseRecordedActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doseRecordedActivity, "this$0");
                // Checking isFinishing avoids setting a result and calling finish again on an
                // activity that is already closing.
                if (!doseRecordedActivity.isFinishing()) {
                    doseRecordedActivity.setResult(Activity.RESULT_OK, new Intent());
                    doseRecordedActivity.finish();
                }
                return;
            }

            case 12: {
                service = (GetStateService) this.target;

                // The DeferredTask with id 12 goes to AsyncTask's background executor and runs
                // alongside the sync steps below, not after them.
                AsyncTask.execute(new DeferredTask(service, 12));
                // On the first pass, pending log entries are uploaded before a state download
                // starts, then the nickname and image, refill reminder and history requests
                // follow; the flag set at the end sends later passes to the branches below.
                if (!ZaldezaRunTime.getInstance().isFirstTimeSyncDone()) {
                    PillDataAccess.getInstance(service.service);
                    if (!PillDataAccess.hasLogEntries()) {
                        StateDownloadIntentService.startStateDownload(service.getBaseContext());
                    } else {
                        StateDownloadIntentService.uploadLogEntries(service.getBaseContext());
                        StateDownloadIntentService.startStateDownload(service.getBaseContext());
                    }

                    Context baseContext = service.getBaseContext();
                    // Each startService call has its own try block, so a failure to start one
                    // request still lets the refill and history requests go out.
                    try {
                        Intent intent = new Intent(baseContext, StateDownloadIntentService.class);
                        intent.setAction("NicknameAndImage");
                        baseContext.startService(intent);
                    } catch (Exception e) {
                        // Service start failures are ignored
                    }

                    Context refillContext = service.getBaseContext();
                    try {
                        Intent intent = new Intent(refillContext, StateDownloadIntentService.class);
                        intent.setAction("org.kp.tpmg.mykpmeds.action.GetAllRefillReminders");
                        refillContext.startService(intent);
                    } catch (Exception e) {
                        // Service start failures are ignored
                    }

                    StateDownloadIntentService.requestHistory(service.getBaseContext());
                    ZaldezaRunTime.getInstance().setIsFirstTimeSyncDone(true);
                } else if (RunTimeData.getInstance().isLogEntryAdded()) {
                    StateDownloadIntentService.uploadLogEntries(service.getBaseContext());
                } else if (RunTimeData.getInstance().isFirstGetStateAndHistoryCallCompleted()) {
                    Intent getStateComplete = new Intent();
                    getStateComplete.setAction("StateDownloadIntentService.GET_STATE_COMPLETE");
                    // setPackage limits the broadcast to receivers in this app's own package.
                    getStateComplete.setPackage(service.service.getPackageName());
                    service.sendBroadcast(getStateComplete);
                    Intent registrationCompleted = new Intent();
                    registrationCompleted.setAction("com.lannotor.zaldeza.REGISTRATION_COMPLETED");
                    registrationCompleted.setPackage(service.service.getPackageName());
                    service.sendBroadcast(registrationCompleted);
                }

                // Runs after every branch, posting stateUpdater again 30000 ms (30 seconds) later
                // on the service's handler.
                service.handler.postDelayed(service.stateUpdater, 30000L);

                return;
            }

            default: {
                // Reached for every id not matched above, including 1 and 2, so the target must
                // then be a LoginActivity; the cancel runnable is posted to that activity's UI
                // thread.
                LoginActivity loginActivity = (LoginActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.runOnUiThread(new LoginCancelRunnable(loginActivity, 1));
            }
        }
    }
}
