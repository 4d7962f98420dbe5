/*
 * Runs one deferred UI action chosen by kind against target, and the expected type of target
 * depends on the kind. Kinds 4 to 8 drive the medication edit, dose recording, splash, home-card
 * detail and quick-view screens, and every other kind is handled as a current-reminder callback.
 * Each branch casts target to its expected class, so a kind paired with the wrong object throws
 * ClassCastException. Most branches also reject a null target through the Kotlin null check.
 */
package app.emoji;

import android.view.View;

import app.session.SessionManager;
import app.dao.PillDataAccess;
import app.listeners.PushNotificationActivity;
import app.listeners.SessionState;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.android.home.HomeCardDetailActivity;
import com.lannotor.zaldeza.kotlin.quickview.QuickViewFragment;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.Map;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import config.AppState;

public final class ActionRunnable implements Runnable {
    /**
     * Values outside 4 to 8 fall through to the reminder branch rather than doing nothing.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                AddOrEditMedicationActivity activity = (AddOrEditMedicationActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.runPendingAction();
                return;
            }
            case 5: {
                MedicationDetailActivity medicationDetailActivity = (MedicationDetailActivity) this.target;
                PillDataAccess dataAccess = medicationDetailActivity.dataAccess;
                ArrayList selectedPills = medicationDetailActivity.selectedPills;
                ZaldezaTime now = ZaldezaTime.now();
                PushNotificationActivity hostActivity = medicationDetailActivity.host;
                dataAccess.getClass();
                // The pills are recorded as taken at the time run executes, not when the runnable
                // was created, under the record dose button source label.
                PillDataAccess.takePillsInContext(selectedPills, now, hostActivity, "Record Dose Button");
                return;
            }
            case 6: {
                Splash splash = (Splash) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splash, "this$0");
                splash.continueLaunch();
                return;
            }
            case 7: {
                HomeCardDetailActivity homeCardDetailActivity = (HomeCardDetailActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeCardDetailActivity, "this$0");
                // Restores normal system UI visibility before the card closes.
                homeCardDetailActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                HomeCardDetailActivity activity = homeCardDetailActivity.activity;
                // The transition finish runs only when the stored activity reference exists. The
                // two runtime flags and finishCard run either way, so the home screen still
                // refreshes its cards after returning.
                if (activity != null) {
                    androidx.core.app.ActivityCompat.finishAfterTransition(activity);
                }
                RunTimeData.getInstance().setRefreshHomeCardsPending(true);
                RunTimeData.getInstance().setBackFromExpandedCard(true);
                homeCardDetailActivity.finishCard();
                return;
            }
            case 8: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment fragment = (QuickViewFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            default: {
                // After updateState(false), an inactive reminder simply finishes the host. For an
                // active one, pending passed reminders take priority. Only when that map is null
                // or empty does the code set reminderShown and choose between continuing the flow,
                // starting sign-in or finishing the host.
                SingleCurrentReminder reminder = (SingleCurrentReminder) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reminder, "this$0");
                reminder.updateState(false);
                if (reminder.isActive()) {
                    // A null map and an empty map both lead on to the session checks. Only a
                    // non-empty map shows the passed reminders and returns.
                    if (ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId() != null) {
                        Map passedReminderersHashMapByUserId = ZaldezaRunTime.getInstance()
                                .getPassedReminderersHashMapByUserId();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(passedReminderersHashMapByUserId, "getInstance().passedReminderersHashMapByUserId");
                        if (!passedReminderersHashMapByUserId.isEmpty()) {
                            reminder.showPassedReminders();
                            return;
                        }
                    }
                    if (SessionManager.isSessionActive(reminder)) {
                        AppState.reminderShown = true;
                        // If session state is not ready, both session branches continue the flow
                        // in the same way. Only the ready case differs: when isSessionActive is
                        // true sign-in starts, and otherwise the host finishes.
                        if (!SessionState.getInstance().ready) {
                            reminder.continueFlow();
                        } else {
                            // The biometric flag is set before startSignIn, so it is already in
                            // place when sign-in begins.
                            RunTimeData.getInstance().setSuppressBiometricPrompt(true);
                            SessionManager signInHelper = SessionManager.getInstance();
                            PushNotificationActivity hostActivity = reminder.host;
                            signInHelper.getClass();
                            SessionManager.startSignIn(hostActivity);
                        }
                    } else {
                        AppState.reminderShown = true;
                        if (!SessionState.getInstance().ready) {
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
