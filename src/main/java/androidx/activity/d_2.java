/*
 * Runs a deferred UI action on a stored object, picked by an integer code set at construction.
 * Code 11 starts the next splash screen and 12 syncs a history calendar pager. Code 13 marks
 * unactioned drugs of a late-reminder detail and passes them to PillDataAccess.skipPillsInSession,
 * and 14 passes a view model's late-reminder list to PillDataAccess.recordTakenPill. Code 15
 * dismisses a quick-view fragment, and any other code reveals and animates reminder-alert buttons.
 * When AppConfig.isTimerDisabled is set, codes 13 and 14 also start a state download before they
 * hand off work to the main thread.
 */
package androidx.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.kotlin.lateremider.LateReminderDetail;
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.BaseActivity;
import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.databinding.LateReminderDetailBinding;
import app.databinding.LateRemindersBinding;
import app.databinding.ReminderAlertBinding;
import app.history2.HistoryCalendarFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util3.AppUtils;
import reminder.ui.LateReminderViewModel;

/** Runs one of several deferred actions on the target object, selected by the action code. */
public final class d_2 implements java.lang.Runnable {
    /**
     * Picks the branch in run; any value other than 11 to 15 takes the default branch.
     */
    public final int action;
    /**
     * Each branch casts this to its own type, so a target of the wrong class throws
     * ClassCastException when run executes.
     */
    public final java.lang.Object target;

    public d_2(java.lang.Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 11: {
                Splash splash = (Splash) target;
                // Throws if target is null; the same check opens every branch.
                Intrinsics.checkNotNullParameter(splash, "this$0");
                splash.startNextScreen();
                return;
            }
            case 12: {
                HistoryCalendarFragment fragment = (HistoryCalendarFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewPager viewPager = fragment.mHistoryCalendarViewPager;
                if(viewPager == null) {
                    // Throws UninitializedPropertyAccessException, so the return after it is never
                    // reached; the same pattern guards the late-initialised fields in cases 12 to
                    // 14.
                    Intrinsics.throwUninitializedPropertyAccessException("mHistoryCalendarViewPager");
                    return;
                }
                viewPager.setCurrentItem(RunTimeData.getInstance().getWeekSelectedPosition());
                ViewPager.OnPageChangeListener pageChangeListener = fragment.mOnPageChangeListener;
                if(pageChangeListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnPageChangeListener");
                    return;
                }
                // Called directly because ViewPager reports no page selection when it already
                // shows the requested page; both calls read the same week position from
                // RunTimeData.
                pageChangeListener.onPageSelected(RunTimeData.getInstance().getWeekSelectedPosition());
                return;
            }
            case 13: {
                LateReminderDetail detail = (LateReminderDetail) target;
                Intrinsics.checkNotNullParameter(detail, "this$0");
                Handler handler = new Handler(Looper.getMainLooper());
                ArrayList<Drug> selectedDrugs = new ArrayList<>();
                // Takes only drugs whose action is 0, sets their action to 2 in place and collects
                // them; e.g. actions [0, 1, 0] leave the middle drug alone and select the other
                // two, which are now both 2.
                for (Drug drug : detail.drugList) {
                    if(drug.getmAction() != 0) {
                        continue;
                    }
                    drug.setmAction(2);
                    selectedDrugs.add(drug);
                }
                // Set before the emptiness check, so test mode is switched on even when no drug
                // was selected; o_2 action 11 reads this flag to choose its alert texts.
                AppConfig.isTestMode = true;
                if(!(selectedDrugs.isEmpty())) {
                    detail.processDrugs(selectedDrugs);
                    // These are two separate ifs, and each reads AppConfig.isTimerDisabled afresh;
                    // only the second path also starts a state download for the activity.
                    if(!AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(detail.activity);
                        ZaldezaTime time = ZaldezaTime.now();
                        BaseActivity host = detail.activity;
                        LateReminderDetailBinding binding = detail.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            return;
                        }
                        // The primary button's current label is passed along with the selected
                        // drugs and the current time.
                        PillDataAccess.skipPillsInSession(selectedDrugs, time, host, binding.mPrimaryButton.getText().toString());
                    }
                    if(AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(detail.activity);
                        ZaldezaTime time = ZaldezaTime.now();
                        BaseActivity host = detail.activity;
                        LateReminderDetailBinding binding = detail.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            return;
                        }
                        PillDataAccess.skipPillsInSession(selectedDrugs, time, host, binding.mPrimaryButton.getText().toString());
                        StateDownloadIntentService.startStateDownload(detail.activity);
                    }
                }
                // Queues finish on the main looper; it is queued even when nothing was selected,
                // but not when a missing binding has thrown above.
                handler.post(detail::finish);
                return;
            }
            case 14: {
                LateRemindersActivity activity = (LateRemindersActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Handler handler = new Handler(Looper.getMainLooper());
                LateReminderViewModel viewModel = activity.lateReminderViewModel;
                if(viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lateReminderViewModel");
                    return;
                }
                // An empty list records nothing, but the follow-up task at the end is still
                // posted.
                if(!viewModel.lateReminders.isEmpty()) {
                    // The view model field is read again before each use, and every read throws if
                    // it is still uninitialised.
                    LateReminderViewModel currentViewModel = activity.lateReminderViewModel;
                    if(currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lateReminderViewModel");
                        return;
                    }
                    activity.processDrugs(currentViewModel.lateReminders);
                    // Both branches record the same list with the confirm button's label and the
                    // current time; only the timer-disabled branch then starts a state download.
                    if(AppConfig.isTimerDisabled) {
                        PillDataAccess.initialize(activity.hostActivity);
                        currentViewModel = activity.lateReminderViewModel;
                        if(currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lateReminderViewModel");
                            return;
                        }
                        ArrayList<Drug> lateReminders = currentViewModel.lateReminders;
                        ZaldezaTime time = ZaldezaTime.now();
                        BaseActivity host = activity.hostActivity;
                        LateRemindersBinding binding = activity.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            return;
                        }
                        PillDataAccess.recordTakenPill(lateReminders, time, host, binding.confirmButton.getText().toString());
                        StateDownloadIntentService.startStateDownload(activity.hostActivity);
                    }
                    else {
                        PillDataAccess.initialize(activity.hostActivity);
                        currentViewModel = activity.lateReminderViewModel;
                        if(currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lateReminderViewModel");
                            return;
                        }
                        ArrayList<Drug> lateReminders = currentViewModel.lateReminders;
                        ZaldezaTime time = ZaldezaTime.now();
                        BaseActivity host = activity.hostActivity;
                        LateRemindersBinding binding = activity.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            return;
                        }
                        PillDataAccess.recordTakenPill(lateReminders, time, host, binding.confirmButton.getText().toString());
                    }
                }
                // Queued on the main looper after any recording, whether or not there were late
                // reminders.
                handler.post(new k_2(activity, 11));
                return;
            }
            case 15: {
                com.lannotor.zaldeza.kotlin.quickview.QuickViewFragment fragment = (com.lannotor.zaldeza.kotlin.quickview.QuickViewFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            default: {
                // Reached for every code not listed above, including codes 0 to 10.
                ReminderAlertActivity activity = (ReminderAlertActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View animatedLayout = null;
                // Unlike the other branches, a null binding is tolerated here: the layout is then
                // neither shown nor animated.
                View buttonsLayout = activity.binding == null ? null : activity.binding.buttonsLayout;
                if(buttonsLayout != null) {
                    buttonsLayout.setVisibility(View.VISIBLE);
                }
                ReminderAlertBinding binding = activity.binding;
                if(binding != null) {
                    // Re-reads activity.binding, so activity.buttonsAnimation starts on the same
                    // layout that was just made visible.
                    animatedLayout = binding.buttonsLayout;
                }
                if(animatedLayout != null) {
                    animatedLayout.startAnimation(activity.buttonsAnimation);
                }
            }
        }
    }
}
