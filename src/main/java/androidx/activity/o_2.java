/*
 * Runs a deferred action on a stored object, picked by an integer code. Codes 3 to 11 each handle
 * one screen or card type, and every one of those cases returns. Any other code therefore falls
 * past the switch and finishes a LoginActivity. The branches variously finish or set results on
 * activities, show or dismiss dialogs, reset interval drug schedules, send a local refresh
 * broadcast, or launch ReminderAlertActivity. Each branch casts target to its own type, so a
 * target of the wrong class throws ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.AddMedicationsForScheduleActivity;
import com.lannotor.zaldeza.android.CardState;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.android.home.GenericHomeCard;
import com.lannotor.zaldeza.android.home.HomeCardLayout;
import com.lannotor.zaldeza.android.home.ManageMemberCard;
import com.lannotor.zaldeza.android.refillreminder.views.RefillRemindersHomeContainerActivity;
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;
import com.lannotor.zaldeza.kotlin.solicitappreview.util.InAppRatingUtils;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import java.util.ArrayList;
import java.util.Map;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.listeners.BackPressCallback;
import app.config.BaseActivity;
import app.listeners.DispatchClickListener;
import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.ui.AlertDialogs;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.PrefsHelper;
import app.tasks3.DeferredTask;
import app.util3.AppUtils;
import app.util3.NotificationUtil;
import app.util.ViewUtils;

/** Runs one of several deferred actions on the target object, selected by the action code. */
public final class o_2 implements java.lang.Runnable {
    /**
     * Values 3 to 11 pick a case; all others, for example 0 or 12, reach the LoginActivity finish
     * after the switch.
     */
    public final int action;
    public final java.lang.Object target;

    public o_2(java.lang.Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 3: {
                AddMedicationsForScheduleActivity activity = (AddMedicationsForScheduleActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows an OK/cancel dialog with a blank title and the reschedule message, with a
                // BackPressCallback for the activity as its callback.
                AlertDialogs.showOkCancelDialog(activity, R.string.__blank, R.string.alert_message_for_reschedule, new BackPressCallback(activity));
                return;
            }
            case 4: {
                // Unlike most branches, target is not null-checked here; a null target fails on
                // its first field access.
                HomeContainerActivity activity = (HomeContainerActivity) target;
                PillDataAccess.initialize(activity.host);
                ArrayList intervalDrugs = PillDataAccess.getIntervalDrugs();
                // An empty interval-drug list skips the resets and the alert and goes straight to
                // the pill-not-found check.
                if(!(intervalDrugs.isEmpty())) {
                    activity.mSharedPrefManager = PrefsHelper.getInstance(activity);
                    PillDataAccess.initialize(activity.host);
                    // For each interval drug, the stored interval and the scheduleChoice
                    // preference are both set to "undefined", and an EditPill log entry is saved.
                    for (Drug drug : (ArrayList<Drug>) intervalDrugs) {
                        PillDataAccess.resetPillInterval(drug.getGuid(), "undefined");
                        drug.getPreferences().setPreference("scheduleChoice", "undefined");
                        BaseActivity host = activity.host;
                        PillDataAccess.saveLogEntry(host, AppUtils.buildLogEntry(host, drug, "EditPill"));
                    }

                    // The alert shows only while discontinuedIntervalMedsAlertShown is false, and
                    // that flag is set to true before showing, so later runs with interval drugs
                    // go to the pill-not-found check instead.
                    if(!activity.mSharedPrefManager.getBoolean("discontinuedIntervalMedsAlertShown", false)) {
                        activity.mSharedPrefManager.putBoolean("discontinuedIntervalMedsAlertShown", Boolean.TRUE, false);
                        activity.mSharedPrefManager.putBoolean("updateFlag", Boolean.FALSE, false);
                        Dialog dialog = new Dialog(activity.host);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                        // setContentView.
                        dialog.requestWindowFeature(1);
                        // Not cancelable, so back presses and outside touches do not close it; the
                        // OK button's listener is given the dialog.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.interval_meds_discontinued_alert);
                        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new DispatchClickListener(0, activity, dialog));
                        dialog.show();
                    }
                    else if(activity.mSharedPrefManager.getBoolean("pillNotFoundAlertShown", false)) {
                        // Reached only when the discontinued alert was shown earlier; in the run
                        // that shows it, this task is skipped.
                        activity.runOnUiThread(new DeferredTask(activity, 3));
                    }
                }
                else if(activity.mSharedPrefManager.getBoolean("pillNotFoundAlertShown", false)) {
                    activity.runOnUiThread(new DeferredTask(activity, 3));
                }
                return;
            }
            case 5: {
                CardState cardState = (CardState) target;
                Intrinsics.checkNotNullParameter(cardState, "this$0");
                Dialog dialog = cardState.alertScheduleSaveDialog;
                // Dismisses only a dialog that exists and is showing; the field is read again
                // before dismissing.
                if(dialog != null && dialog.isShowing()) {
                    androidx.appcompat.app.AppCompatDialog saveDialog = cardState.alertScheduleSaveDialog;
                    if(saveDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alertScheduleSaveDialog");
                        return;
                    }
                    saveDialog.dismiss();
                }

                return;
            }
            case 6: {
                GenericHomeCard card = (GenericHomeCard) target;
                Intrinsics.checkNotNullParameter(card, "this$0");
                try {
                    // The uninitialised-property exception thrown below is caught by the catch, so
                    // a null context, like a context that is not an AppCompatActivity, ends the
                    // branch silently.
                    Context context = card.context;
                    if(context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        return;
                    }
                    ((androidx.appcompat.app.AppCompatActivity) context).setResult(Activity.RESULT_OK);
                    Context finishingContext = card.context;
                    if(finishingContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        return;
                    }
                    ((androidx.appcompat.app.AppCompatActivity) finishingContext).finish();
                }
                catch(Exception e) {
                    e.getMessage();
                    return;
                }

                return;
            }
            case 7: {
                HomeCardLayout.CardAction cardAction = (HomeCardLayout.CardAction) target;
                // Throws NullPointerException for a null target; this call sits outside the try,
                // so that exception is not swallowed.
                cardAction.getClass();
                try {
                    // finishActivity(0) finishes an activity this one started for a result with
                    // request code 0; any exception is ignored.
                    cardAction.homeCardLayout.getActivity().finishActivity(0);
                }
                catch(Exception e) {
                }

                return;
            }
            case 8: {
                ManageMemberCard card = (ManageMemberCard) target;
                Intrinsics.checkNotNullParameter(card, "this$0");
                // Same steps as action 6, but any exception, including an uninitialised context,
                // is dropped without reading its message.
                try {
                    Context context = card.context;
                    if(context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        return;
                    }
                    ((androidx.appcompat.app.AppCompatActivity) context).setResult(Activity.RESULT_OK);
                    Context finishingContext = card.context;
                    if(finishingContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        return;
                    }
                    ((androidx.appcompat.app.AppCompatActivity) finishingContext).finish();
                }
                catch(Exception e) {
                }

                return;
            }
            case 9: {
                RefillRemindersHomeContainerActivity activity = (RefillRemindersHomeContainerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    RunTimeData.getInstance().setFirstTimeLandingOnHomeScreen(true);
                    // Only receivers registered with LocalBroadcastManager in this process for
                    // REFRESH_REFILL_REMINDERS get this broadcast; any exception is ignored.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_REFILL_REMINDERS"));
                }
                catch(Exception e) {
                }

                return;
            }
            case 10: {
                // Target must be a Context; no null check is made here.
                NotificationUtil.update((Context) target);
                return;
            }
            case 11: {
                CurrentReminderActivityNew activity = (CurrentReminderActivityNew) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateReminderState(false);
                InAppRatingUtils ratingUtils = InAppRatingUtils.INSTANCE;
                // The rating flow starts only when the QuickviewAct event is eligible, and it runs
                // before either the passed-reminders screen or the alert.
                if(ratingUtils.checkEventEligibility("QuickviewAct")) {
                    boolean secureWindow = AppConfig.secureWindow;
                    String eventKey = AppConfig.eventKey;
                    Intrinsics.checkNotNullExpressionValue(eventKey, "EVENT_IN_APP_RATING");
                    ratingUtils.startInAppRatingService(activity, secureWindow, eventKey, "QuickviewAct");
                }

                // A non-null, non-empty map of passed reminders shows those and returns, so
                // ReminderAlertActivity is not launched; a null or empty map falls through to the
                // launch.
                if(ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId() != null) {
                    Map passedReminders = ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId();
                    Intrinsics.checkNotNullExpressionValue(passedReminders, "getInstance().passedReminderersHashMapByUserId");
                    if(!passedReminders.isEmpty()) {
                        activity.showPassedReminders();
                        return;
                    }
                }

                // Set only on the launch path, not when passed reminders are shown.
                ViewUtils.reminderAlertLaunched = true;
                Intent intent = new Intent(activity, ReminderAlertActivity.class);
                // AppConfig.isTestMode is set by d_2 action 13; when it is set, the save texts and
                // a LaunchMode extra are sent, otherwise the great-job texts with no LaunchMode.
                if(AppConfig.isTestMode) {
                    intent.putExtra("LaunchMode", activity.getResources().getString(R.string.save_title));
                    intent.putExtra("actionTitle", activity.getResources().getString(R.string.save_title));
                    intent.putExtra("actionMessage", activity.getResources().getString(R.string.save_alert_msg));
                }
                else {
                    intent.putExtra("actionTitle", activity.getResources().getString(R.string.great_job_title));
                    intent.putExtra("actionMessage", activity.getResources().getString(R.string.action_taken_msg));
                }

                // Launched through the activity's result launcher, so the alert's result returns
                // to the callback that launcher was registered with.
                activity.reminderAlertLauncher.launch(intent);
                return;
            }
        }

        LoginActivity activity = (LoginActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
