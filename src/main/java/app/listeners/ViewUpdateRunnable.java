/*
 * Runs one of two deferred UI updates, chosen by the constructor used. With a ScheduleFragment,
 * run switches the fragment to the frequency held in value: 1 daily, 2 weekly, 3 custom, 4
 * monthly, matching the button each branch puts first. Each switch marks the chosen button, sets
 * the shared schedule data flag b from the fragment's frequency text, swaps the child fragment
 * only when the frequency actually changes, and ends by re-enabling the action label. With a
 * RefillReminderOverdueCard, run finishes the hosting activity, sets home-screen flags in the
 * runtime singletons and broadcasts a refill refresh.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import app.databinding.BaseScreenBinding;
import app.ui.DrugModel;
import app.ui.ScheduleViewModel;
import app.ui.WeeklySelectionFragment;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.ScheduleFragment;
import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class ViewUpdateRunnable implements Runnable {
    /**
     * 0 selects the schedule frequency switch and 1 the overdue refill card. Each constructor
     * fixes the mode, and run sends 1 to the default branch.
     */
    public final int mode;
    public final Object target;

    /**
     * In mode 0 this is the frequency to switch to. In mode 1 it is always 0, which run passes to
     * setResult as the finishing activity's result code, Activity.RESULT_CANCELED.
     */
    public final int value;

    public ViewUpdateRunnable(RefillReminderOverdueCard refillReminderOverdueCard) {
        this.mode = 1;
        this.target = refillReminderOverdueCard;
        this.value = 0;
    }

    /**
     * Mode 0: i is the frequency value, and run handles 1 to 4.
     */
    public ViewUpdateRunnable(int i, ScheduleFragment scheduleFragment) {
        this.mode = 0;
        this.value = i;
        this.target = scheduleFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int value = this.value;
        Object target = this.target;
        // Starts true and is set false in the daily and monthly branches when the shared schedule
        // data should be kept.
        boolean clearSchedule = true;
        switch (mode) {
            case 0:
                // The target is cast before the value is checked, so a target that is not a
                // ScheduleFragment throws ClassCastException even for an unmatched value.
                ScheduleFragment scheduleFragment = (ScheduleFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                // Values other than 1 to 4 skip every branch and only re-enable the action label
                // below.
                if (value == 4) {
                    // A read-only fragment skips the switch and calls resetSchedule instead; the
                    // pending-changes check below still runs.
                    if (!scheduleFragment.isReadOnly) {
                        try {
                            // The shared b flag becomes true only when the fragment's frequency
                            // equals "Monthly" ignoring case. If the schedule data is null, the
                            // field write throws NullPointerException, which the catch swallows,
                            // so no flag is set.
                            RunTimeData.getInstance().getScheduleData().b = RunTimeData.getInstance().getScheduleData() != null && kotlin.text.StringsKt.equals(scheduleFragment.frequency, "Monthly", true);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // The changed-data flag and the view model status are reset on every
                        // non-read-only switch, even when the frequency stays the same; the weekly
                        // and daily branches do the same.
                        scheduleFragment.isDataChanged = false;
                        ScheduleViewModel scheduleViewmodel = scheduleFragment.scheduleViewmodel;
                        if (scheduleViewmodel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scheduleViewmodel");
                            throw null;
                        }
                        scheduleViewmodel.status.setValue("");
                        MutableLiveData<Integer> frequencySelector = scheduleFragment.frequencySelector;
                        if (frequencySelector == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frequencySelector");
                            throw null;
                        }
                        frequencySelector.setValue(4);
                        BaseScreenBinding binding1 = scheduleFragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The binding's button fields map to frequency buttons: skipButton is
                        // monthly, confirmButton weekly, secondaryButton custom and tertiaryButton
                        // daily.
                        Button monthlyBtn = binding1.skipButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthlyBtn, "binding.monthlyBtn");
                        BaseScreenBinding binding2 = scheduleFragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button weeklyBtn = binding2.confirmButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weeklyBtn, "binding.weeklyBtn");
                        BaseScreenBinding binding3 = scheduleFragment.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button customBtn = binding3.secondaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customBtn, "binding.customBtn");
                        BaseScreenBinding binding4 = scheduleFragment.binding;
                        if (binding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button dailyBtn = binding4.tertiaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dailyBtn, "binding.dailyBtn");
                        // Each branch passes the chosen frequency's button first and the other
                        // three after it.
                        scheduleFragment.setSelectedButtons(monthlyBtn, weeklyBtn, customBtn, dailyBtn);
                        // The child fragment is replaced only on an actual change. Selecting
                        // monthly again when currentFrequency is already 4 leaves the current
                        // child in place.
                        if (scheduleFragment.currentFrequency != 4) {
                            if (RunTimeData.getInstance().getScheduleData() != null) {
                                // Schedule data is cleared only when g is true and b is false.
                                // With g true and b false, clearSchedule stays true and
                                // clearScheduleData runs; g false or b true keeps the data.
                                // Because b was just set from the frequency text, a fragment whose
                                // frequency is already "Monthly" keeps its schedule data.
                                if (!RunTimeData.getInstance().getScheduleData().g || RunTimeData.getInstance().getScheduleData().b) {
                                    clearSchedule = false;
                                }
                                if (clearSchedule) {
                                    AppUtils.clearScheduleData();
                                }
                            }
                            // createFragment supplies the new child fragment. The monthly and
                            // daily branches only show it; they do not call commitFragment.
                            scheduleFragment.showFragment(scheduleFragment.createFragment());
                        }
                        // currentFrequency is updated after the comparison above, so the next run
                        // with the same value skips the fragment swap.
                        scheduleFragment.currentFrequency = 4;
                    } else {
                        scheduleFragment.resetSchedule();
                    }
                    // Whether or not the fragment is read-only, pending changes clear the shared d
                    // flag. getScheduleData must return a non-null object here, or this line
                    // throws.
                    if (ScheduleFragment.hasPendingChanges()) {
                        RunTimeData.getInstance().getScheduleData().d = false;
                    }
                } else if (value == 3) {
                    BaseScreenBinding labelBinding = scheduleFragment.binding;
                    if (labelBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The name label is hidden for custom, weekly and daily, but
                    // not monthly.
                    labelBinding.nameLabel.setVisibility(View.GONE);
                    // The label is hidden before the read-only check, so it stays hidden even when
                    // the fragment only resets.
                    if (!scheduleFragment.isReadOnly) {
                        scheduleFragment.isDataChanged = false;
                        MutableLiveData<Integer> frequencySelector = scheduleFragment.frequencySelector;
                        if (frequencySelector == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frequencySelector");
                            throw null;
                        }
                        frequencySelector.setValue(3);
                        ScheduleViewModel scheduleViewmodel = scheduleFragment.scheduleViewmodel;
                        if (scheduleViewmodel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scheduleViewmodel");
                            throw null;
                        }
                        // The custom branch clears the drug name list instead of the status text.
                        scheduleViewmodel.drugNames.setValue(new ArrayList<>());
                        BaseScreenBinding binding1 = scheduleFragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button customBtn = binding1.secondaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customBtn, "binding.customBtn");
                        BaseScreenBinding binding2 = scheduleFragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button dailyBtn = binding2.tertiaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dailyBtn, "binding.dailyBtn");
                        BaseScreenBinding binding3 = scheduleFragment.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button weeklyBtn = binding3.confirmButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weeklyBtn, "binding.weeklyBtn");
                        BaseScreenBinding binding4 = scheduleFragment.binding;
                        if (binding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button monthlyBtn = binding4.skipButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthlyBtn, "binding.monthlyBtn");
                        scheduleFragment.setSelectedButtons(customBtn, dailyBtn, weeklyBtn, monthlyBtn);
                        try {
                            // b is true only for a frequency that neither contains "Weekly"
                            // (case-sensitive) nor equals "Daily" or "Monthly" ignoring case. For
                            // example, "Custom" gives true, "Biweekly" gives true because its w is
                            // lowercase, and "Weekly" gives false.
                            RunTimeData.getInstance().getScheduleData().b = (kotlin.text.StringsKt.contains(scheduleFragment.frequency, "Weekly", false) || kotlin.text.StringsKt.equals(scheduleFragment.frequency, "Daily", true) || kotlin.text.StringsKt.equals(scheduleFragment.frequency, "Monthly", true)) ? false : true;
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        if (scheduleFragment.currentFrequency != 3) {
                            // On a change to custom, a new DrugModel is shown and then the
                            // createFragment result is committed; this branch does not clear any
                            // schedule data.
                            scheduleFragment.showFragment(new DrugModel());
                            scheduleFragment.commitFragment(scheduleFragment.createFragment());
                        }
                        scheduleFragment.currentFrequency = 3;
                    } else {
                        scheduleFragment.resetSchedule();
                    }
                    if (ScheduleFragment.hasPendingChanges()) {
                        RunTimeData.getInstance().getScheduleData().d = false;
                    }
                } else if (value == 2) {
                    BaseScreenBinding labelBinding = scheduleFragment.binding;
                    if (labelBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    labelBinding.nameLabel.setVisibility(View.GONE);
                    if (!scheduleFragment.isReadOnly) {
                        // Only the weekly branch resets isCustomSelected.
                        scheduleFragment.isCustomSelected = false;
                        scheduleFragment.isDataChanged = false;
                        MutableLiveData<Integer> frequencySelector = scheduleFragment.frequencySelector;
                        if (frequencySelector == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frequencySelector");
                            throw null;
                        }
                        frequencySelector.setValue(2);
                        ScheduleViewModel scheduleViewmodel = scheduleFragment.scheduleViewmodel;
                        if (scheduleViewmodel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scheduleViewmodel");
                            throw null;
                        }
                        scheduleViewmodel.status.setValue("");
                        BaseScreenBinding binding1 = scheduleFragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button weeklyBtn = binding1.confirmButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weeklyBtn, "binding.weeklyBtn");
                        BaseScreenBinding binding2 = scheduleFragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button dailyBtn = binding2.tertiaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dailyBtn, "binding.dailyBtn");
                        BaseScreenBinding binding3 = scheduleFragment.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button customBtn = binding3.secondaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customBtn, "binding.customBtn");
                        BaseScreenBinding binding4 = scheduleFragment.binding;
                        if (binding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button monthlyBtn = binding4.skipButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthlyBtn, "binding.monthlyBtn");
                        scheduleFragment.setSelectedButtons(weeklyBtn, dailyBtn, customBtn, monthlyBtn);
                        try {
                            // b is true when the frequency contains "Weekly" with exact case, so
                            // "Weekly" gives true and "weekly" gives false.
                            RunTimeData.getInstance().getScheduleData().b = kotlin.text.StringsKt.contains(scheduleFragment.frequency, "Weekly", false);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        if (scheduleFragment.currentFrequency != 2) {
                            // Uses the same change-only swap as custom, but shows a
                            // WeeklySelectionFragment before the commit.
                            scheduleFragment.showFragment(new WeeklySelectionFragment());
                            scheduleFragment.commitFragment(scheduleFragment.createFragment());
                        }
                        scheduleFragment.currentFrequency = 2;
                    } else {
                        scheduleFragment.resetSchedule();
                    }
                    if (ScheduleFragment.hasPendingChanges()) {
                        RunTimeData.getInstance().getScheduleData().d = false;
                    }
                } else if (value == 1) {
                    BaseScreenBinding labelBinding = scheduleFragment.binding;
                    if (labelBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    labelBinding.nameLabel.setVisibility(View.GONE);
                    if (!scheduleFragment.isReadOnly) {
                        try {
                            // Uses the same rule as monthly, with "Daily": b is true only for a
                            // frequency equal to "Daily" ignoring case, and null schedule data
                            // ends in the swallowed exception.
                            RunTimeData.getInstance().getScheduleData().b = RunTimeData.getInstance().getScheduleData() != null && kotlin.text.StringsKt.equals(scheduleFragment.frequency, "Daily", true);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        scheduleFragment.isDataChanged = false;
                        ScheduleViewModel scheduleViewmodel = scheduleFragment.scheduleViewmodel;
                        if (scheduleViewmodel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scheduleViewmodel");
                            throw null;
                        }
                        scheduleViewmodel.status.setValue("");
                        MutableLiveData<Integer> frequencySelector = scheduleFragment.frequencySelector;
                        if (frequencySelector == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frequencySelector");
                            throw null;
                        }
                        frequencySelector.setValue(1);
                        BaseScreenBinding binding1 = scheduleFragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button dailyBtn = binding1.tertiaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dailyBtn, "binding.dailyBtn");
                        BaseScreenBinding binding2 = scheduleFragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button weeklyBtn = binding2.confirmButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weeklyBtn, "binding.weeklyBtn");
                        BaseScreenBinding binding3 = scheduleFragment.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button customBtn = binding3.secondaryButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customBtn, "binding.customBtn");
                        BaseScreenBinding binding4 = scheduleFragment.binding;
                        if (binding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button monthlyBtn = binding4.skipButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthlyBtn, "binding.monthlyBtn");
                        scheduleFragment.setSelectedButtons(dailyBtn, weeklyBtn, customBtn, monthlyBtn);
                        // Uses the same clearing rule as monthly: with g true and b false, the
                        // shared schedule data is cleared before the new fragment is shown.
                        if (scheduleFragment.currentFrequency != 1) {
                            if (RunTimeData.getInstance().getScheduleData() != null) {
                                if (!RunTimeData.getInstance().getScheduleData().g || RunTimeData.getInstance().getScheduleData().b) {
                                    clearSchedule = false;
                                }
                                if (clearSchedule) {
                                    AppUtils.clearScheduleData();
                                }
                            }
                            scheduleFragment.showFragment(scheduleFragment.createFragment());
                        }
                        // Unlike the other three values, the daily branch is not followed by a
                        // pending-changes check on the d flag.
                        scheduleFragment.currentFrequency = 1;
                    } else {
                        scheduleFragment.resetSchedule();
                    }
                }
                // The action label is made clickable after every mode 0 run, including unmatched
                // values and read-only resets; a missing binding throws here.
                BaseScreenBinding actionBinding = scheduleFragment.binding;
                if (actionBinding != null) {
                    actionBinding.actionLabel.setClickable(true);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                RefillReminderOverdueCard refillReminderOverdueCard = (RefillReminderOverdueCard) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refillReminderOverdueCard, "this$0");
                try {
                    Context context = refillReminderOverdueCard.context;
                    // Result and finish happen only when the card's context is an
                    // androidx.appcompat.app.AppCompatActivity; a null or other context skips both.
                    androidx.appcompat.app.AppCompatActivity activity = context instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) context : null;
                    if (activity != null) {
                        activity.setResult(value);
                    }
                    Context finishContext = refillReminderOverdueCard.context;
                    androidx.appcompat.app.AppCompatActivity finishingActivity = finishContext instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) finishContext : null;
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                    }
                } catch (Exception ignored) {
                }
                // These flags are set whether or not an activity was finished.
                RunTimeData.getInstance().setAppInExpandedCard(false);
                ZaldezaRunTime.getInstance().setCardAdjustmentRequired(true);
                RunTimeData.getInstance().setFirstTimeLandingOnHomeScreen(true);
                Context refreshContext = refillReminderOverdueCard.context;
                if (refreshContext != null) {
                    // The refill refresh goes through LocalBroadcastManager, so it stays inside
                    // the app, and it is sent only when the card has a context. With no context
                    // the flags are still set, but no refresh is requested.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(refreshContext).sendBroadcast(new Intent("REFRESH_REFILL_REMINDERS"));
                    return;
                }
                return;
        }
    }
}
