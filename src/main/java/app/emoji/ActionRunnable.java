package app.emoji;

import a0.o_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import app.session.SessionManager;
import app.dao.PillDataAccess;
import app.session.SessionState;
import app.listeners.PushNotificationActivity;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.android.home.HomeCardDetailActivity;
import com.lannotor.zaldeza.kotlin.quickview.QuickViewFragment;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.model.ZaldezaTime;

import h0.m_2;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import v2.QueuedTask;
import v2.TaskCompletion;
import v2.TaskQueue;

import config.AppState;

/**
 * One Runnable dispatching on kind to unrelated jobs. target is cast to the type each kind
 * expects, so a mismatched pair throws ClassCastException when run.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Fetches the emoji font and builds the metadata repo
                androidx.emoji2.text.g_2.b_2 loader = (androidx.emoji2.text.g_2.b_2) this.target;
                // Nothing is loaded when h is already null at the start.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    m_2 fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result code other than 0, including 2, fails here. The outer catch hands
                    // that failure to the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.h_2 metadataRepo;
                    // Every path ends exactly the trace sections it began. On success both
                    // sections end; if metadata parsing throws, each level ends its own section
                    // before rethrowing. Unbalanced calls would close the wrong section on this
                    // thread.
                    try {
                        int traceFlag = g0.h_2.a;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.g_2.a_2 fontProviderHelper = loader.c;
                        Context context = loader.a;
                        fontProviderHelper.getClass();
                        m_2[] fontInfos = {fontInfo};
                        Typeface typeface = a0.h_2.a.b(context, fontInfos, 0);
                        MappedByteBuffer buffer = o_2.e(loader.a, fontInfo.a);
                        // Both the mapped font buffer and the typeface are required; either
                        // missing fails the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.h_2(typeface, MetadataParser.readMetadata(buffer));
                        } catch (Throwable th) {
                            int innerTraceFlag = g0.h_2.a;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        int traceFlag = g0.h_2.a;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The result goes to h only if h is still non-null at delivery, checked under
                    // the same monitor. loader.b() runs after both success and failure.
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th2) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(th2);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 1:
                androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2) this.target);
                return;
            // Takes one pending task per run. An empty queue sets running back to false; otherwise
            // the task runs with a TaskCompletion tied to this queue and task.
            case 2: {
                TaskQueue taskQueue = (TaskQueue) this.target;
                QueuedTask task = taskQueue.pending.poll();
                if (task == null) {
                    taskQueue.running.set(false);
                } else {
                    TaskCompletion completion = new TaskCompletion(taskQueue, task);
                    taskQueue.runner.run(task, completion);
                }
                return;
            }
            case 3:
                ((CarouselLayoutManager) this.target).Y0();
                return;
            case 4: {
                AddOrEditMedicationActivity activity = (AddOrEditMedicationActivity) this.target;
                int companionId = AddOrEditMedicationActivity.COMPANION_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.runPendingAction();
                return;
            }
            case 5: {
                MedicationDetailActivity medicationDetailActivity = (MedicationDetailActivity) this.target;
                PillDataAccess dataAccess = medicationDetailActivity.dataAccess;
                ArrayList selectedPills = medicationDetailActivity.selectedPills;
                // The dose time is taken when this runs, not when it was posted, and recorded with
                // the source label "Record Dose Button".
                ZaldezaTime now = ZaldezaTime.now();
                PushNotificationActivity hostActivity = medicationDetailActivity.hostActivity;
                dataAccess.getClass();
                PillDataAccess.takePillsInContext(selectedPills, now, hostActivity, "Record Dose Button");
                return;
            }
            case 6: {
                Splash splash = (Splash) this.target;
                int companionId = Splash.COMPANION_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splash, "this$0");
                splash.continueLaunch();
                return;
            }
            case 7: {
                HomeCardDetailActivity homeCardDetailActivity = (HomeCardDetailActivity) this.target;
                int companionId = HomeCardDetailActivity.COMPANION_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeCardDetailActivity, "this$0");
                homeCardDetailActivity.getWindow().getDecorView().setSystemUiVisibility(0);
                HomeCardDetailActivity activity = homeCardDetailActivity.activity;
                if (activity != null) {
                    androidx.core.app.ActivityCompat.finishAfterTransition(activity);
                }
                // Both RunTimeData flags are set before finishCard(), so they are already in place
                // when the card finishes.
                RunTimeData.getInstance().setRefreshHomeCardsPending(true);
                RunTimeData.getInstance().setBackFromExpandedCard(true);
                homeCardDetailActivity.finishCard();
                return;
            }
            case 8: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment fragment = (QuickViewFragment) this.target;
                int companionId = QuickViewFragment.COMPANION_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            // updateState(false) runs before the isActive check. An inactive reminder finishes the
            // host activity. Pending passed reminders take priority over everything else.
            default: {
                SingleCurrentReminder reminder = (SingleCurrentReminder) this.target;
                int companionId = SingleCurrentReminder.COMPANION_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reminder, "this$0");
                reminder.updateState(false);
                if (reminder.isActive()) {
                    if (ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId() != null) {
                        Map passedReminderersHashMapByUserId = ZaldezaRunTime.getInstance()
                                .getPassedReminderersHashMapByUserId();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(passedReminderersHashMapByUserId, "getInstance().passedReminderersHashMapByUserId");
                        if (!passedReminderersHashMapByUserId.isEmpty()) {
                            reminder.showPassedReminders();
                            return;
                        }
                    }
                    // reminderShown is set in both branches. In the foreground the flow continues.
                    // In the background the biometric prompt is suppressed; with an active session
                    // sign-in starts, otherwise the host finishes.
                    if (SessionState.active) {
                        AppState.reminderShown = true;
                        if (SessionState.inForeground) {
                            reminder.continueFlow();
                        } else {
                            RunTimeData.getInstance().setSuppressBiometricPrompt(true);
                            SessionManager signInHelper = SessionManager.getInstance();
                            PushNotificationActivity hostActivity = reminder.host;
                            signInHelper.getClass();
                            SessionManager.startSignIn(hostActivity);
                        }
                    } else {
                        AppState.reminderShown = true;
                        if (SessionState.inForeground) {
                            reminder.continueFlow();
                        } else {
                            RunTimeData.getInstance().setSuppressBiometricPrompt(true);
                            reminder.host.finish();
                        }
                    }
                } else {
                    reminder.host.finish();
                }
                return;
            }
        }
    }
}
