/*
 * Routes one View click to one of six screen actions picked by an integer fixed at construction,
 * and casts the stored target to that screen's type on every click. The cases act directly on the
 * target's public fields and views. Two of them close an activity, and one expands a schedule
 * details panel with an animation timed by its height. One toggles a refill repeat setting between
 * a 30-day default and off, one restyles a quick view for cancellation and notifies its callback,
 * and one starts sign-in. Cases that find a required field still null throw Kotlin's
 * UninitializedPropertyAccessException, so clicks must come after the target has bound those
 * views.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.databinding.BaseScreenBinding;
import app.databinding.DrugListItemBinding;
import app.refill.ui.RefillDateFragment;
import app.session.SessionManager;
import app.tasks3.DeferredTask;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.ScheduleFragment;
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.kotlin.quickview.QuickViewFragment;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

// Shared click listener; action selects which screen's handler runs on target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick; it is final, so one instance always performs the same action.
     */
    public final int action;
    /**
     * Typed Object so one class can serve unrelated screens; the cast at the start of each case is
     * the only type check.
     */
    public final Object target;

    /**
     * The pairing is fixed here: 0 PushNotificationActivity, 1 ScheduleFragment, 2
     * RefillDateFragment, 3 QuickViewFragment, 4 CurrentReminderActivityNew, 5
     * SingleCurrentReminder; a click with any other action does nothing. A mismatched target fails
     * with ClassCastException only when clicked.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /** Runs as a click callback. */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PushNotificationActivity pushActivity = (PushNotificationActivity) target;

                // The caller receives RESULT_CANCELED before the activity closes. host is the
                // activity's self-reference, which its onDestroy sets to null, so this click must
                // arrive while the activity is still alive.
                pushActivity.host.setResult(Activity.RESULT_CANCELED);
                pushActivity.host.finish();
                break;

            case 1:
                ScheduleFragment scheduleFragment = (ScheduleFragment) target;

                // A Kotlin null check rejects a null target before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                // The binding is read and null-checked again before each use; the details
                // container is shown and the main container hidden before the animation is built.
                BaseScreenBinding baseScreenBinding = scheduleFragment.binding;
                if (baseScreenBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                baseScreenBinding.includedBinding.detailsContainer.setVisibility(View.VISIBLE);
                BaseScreenBinding baseScreenBinding2 = scheduleFragment.binding;
                if (baseScreenBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                baseScreenBinding2.includedBinding.container.setVisibility(View.GONE);
                BaseScreenBinding baseScreenBinding3 = scheduleFragment.binding;
                if (baseScreenBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView this_animateAdherenceAdapterDetails = baseScreenBinding3.includedBinding.statusText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this_animateAdherenceAdapterDetails, "binding.singleMedDetails\u2026t.instructionsOrNotesText");
                // The height comes from the last layout pass; a view that has not been measured
                // yet gives 0, which also makes the duration below 0.
                int measuredHeight = this_animateAdherenceAdapterDetails.getMeasuredHeight();
                ExpandCollapseAnimation expandCollapseAnimation = new ExpandCollapseAnimation(measuredHeight, this_animateAdherenceAdapterDetails);
                // The listener is given the fragment itself, so animation events reach the screen
                // and not just the animated text view.
                expandCollapseAnimation.setAnimationListener(new LoadingAnimationListener(scheduleFragment));
                // Duration scales with the text height in dp.
                expandCollapseAnimation.setDuration(((int) (measuredHeight / this_animateAdherenceAdapterDetails.getContext().getResources().getDisplayMetrics().density)) * 8);
                // Worked duration: 240 px at density 2.0 is 120 dp, and times 8 gives 960 ms. The
                // int cast drops the fraction first, so 241 px also gives 960 ms.
                this_animateAdherenceAdapterDetails.startAnimation(expandCollapseAnimation);
                break;

            case 2:
                RefillDateFragment refillFragment = (RefillDateFragment) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refillFragment, "this$0");
                View view2 = refillFragment.mRepeatFrequencyLayout;
                if (view2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRepeatFrequencyLayout");
                    throw null;
                }
                // Each click flips the repeat setting. With both the repeat layout and the
                // frequency text hidden it turns repeat on with a 30-day default, and in every
                // other state it turns repeat off. The on path shows the frequency text but never
                // the repeat layout, so the next click finds the text visible and takes the off
                // path.
                if (view2.getVisibility() != View.VISIBLE) {
                    View frequencyText = refillFragment.mRefillRepeatFrequencyText;
                    if (frequencyText != null) {
                        if (frequencyText.getVisibility() != View.VISIBLE) {
                            SwitchCompat switchCompat = refillFragment.mRepeatSwitch;
                            if (switchCompat != null) {
                                switchCompat.setChecked(true);
                                View view3 = refillFragment.mEndDateLayout;
                                if (view3 != null) {
                                    view3.setVisibility(View.VISIBLE);
                                    View view4 = refillFragment.mRefillRepeatFrequencyText;
                                    if (view4 != null) {
                                        view4.setVisibility(View.VISIBLE);
                                        // The stored frequency is set to 30 together with the
                                        // thirty_days label, so the value and the display agree.
                                        refillFragment.repeatFrequency = 30;
                                        TextView textView = refillFragment.mRefillRepeatFrequencyText;
                                        if (textView != null) {
                                            textView.setText(refillFragment.getString(R.string.thirty_days));
                                            View view5 = refillFragment.mRefillRepeatFrequencyText;
                                            if (view5 != null) {
                                                // The accessibility description joins the visible
                                                // value with the double-tap-to-edit hint and is set
                                                // right after the text changes.
                                                view5.setContentDescription(refillFragment.getString(R.string.thirty_days) + refillFragment.getString(R.string.double_tap_to_edit));
                                                View view6 = refillFragment.mRefillRepeatFrequencyText;
                                                if (view6 != null) {
                                                    view6.setVisibility(View.VISIBLE);
                                                    // This break leaves the switch before the off block
                                                    // below; without it the on path would run straight
                                                    // into the reset and undo itself.
                                                    break;
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                                                    throw null;
                                                }
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                                                throw null;
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mEndDateLayout");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRepeatSwitch");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                        throw null;
                    }
                }
                // Reached when the repeat layout is already visible or the frequency text is
                // showing. All repeat views are hidden, the switch is unchecked and the end date
                // goes back to never.
                View repeatLayout = refillFragment.mRepeatFrequencyLayout;
                if (repeatLayout != null) {
                    repeatLayout.setVisibility(View.GONE);
                    View view7 = refillFragment.mEndDateLayout;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                        View view8 = refillFragment.mRefillRepeatFrequencyText;
                        if (view8 != null) {
                            view8.setVisibility(View.GONE);
                            SwitchCompat repeatSwitch = refillFragment.mRepeatSwitch;
                            if (repeatSwitch != null) {
                                repeatSwitch.setChecked(false);
                                TextView endDateText = refillFragment.mRefillEndDateTxt;
                                if (endDateText != null) {
                                    // The end date label and its accessibility description are
                                    // reset together, in the same text-and-description pairing the
                                    // on path uses.
                                    endDateText.setText(refillFragment.getString(R.string._never));
                                    View view9 = refillFragment.mRefillEndDateTxt;
                                    if (view9 != null) {
                                        view9.setContentDescription(refillFragment.getString(R.string._never) + refillFragment.getString(R.string.double_tap_to_edit));
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillEndDateTxt");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillEndDateTxt");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRepeatSwitch");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mEndDateLayout");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRepeatFrequencyLayout");
                    throw null;
                }
                break;

            case 3:
                // Marks the quick view item as chosen for cancellation: it gets the cancel
                // background and theme blue footer text, and the alert icon replaces the right
                // icon.
                QuickViewFragment quickViewFragment = (QuickViewFragment) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quickViewFragment, "this$0");

                DrugListItemBinding drugListItemBinding = quickViewFragment.binding;
                if (drugListItemBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // binding and mContext are required and throw when null, while the callback below
                // is optional and skipped when null.
                drugListItemBinding.mBottomLayout.setBackgroundResource(R.drawable.cancel_background);
                Context context = quickViewFragment.mContext;
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }

                int blue = androidx.core.content.ContextCompat.getColor(context, R.color.kp_theme_blue);
                DrugListItemBinding drugListItemBinding2 = quickViewFragment.binding;
                if (drugListItemBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drugListItemBinding2.mFooterText.setTextColor(blue);
                DrugListItemBinding drugListItemBinding3 = quickViewFragment.binding;
                if (drugListItemBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drugListItemBinding3.mRightIcon.setVisibility(View.GONE);
                DrugListItemBinding drugListItemBinding4 = quickViewFragment.binding;
                if (drugListItemBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drugListItemBinding4.mAlertIcon.setVisibility(View.VISIBLE);
                QuickViewFragment.QuickViewCallback callback = quickViewFragment.callback;
                if (callback != null) {
                    // The callback is told before the deferred task is queued, so it runs with the
                    // restyled views already in place.
                    callback.onCancelSelected();
                }

                // Posting to the main looper with a 200 ms delay runs the DeferredTask after this
                // click has returned; 9 is passed to it as given.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(quickViewFragment, 9), 200L);
                break;

            case 4:
                CurrentReminderActivityNew reminderActivity = (CurrentReminderActivityNew) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                // The biometric-suppression flag is cleared before sign-in starts, so the sign-in
                // flow begins with it off.
                RunTimeData.getInstance().setSuppressBiometricPrompt(false);
                SessionManager.getInstance().getClass();
                SessionManager.startSignIn(reminderActivity.host);
                break;

            case 5:
                SingleCurrentReminder singleReminder = (SingleCurrentReminder) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleReminder, "this$0");
                // Closes the reminder screen without setting a result, unlike case 0.
                singleReminder.host.finish();
                break;

        }
    }
}
