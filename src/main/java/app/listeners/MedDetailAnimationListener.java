/*
 * Animation listener for a medication detail header that acts only when an animation starts: it
 * shows the animated view and hides the static one. The end and repeat callbacks do nothing.
 */
package app.listeners;

import android.view.animation.Animation;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class MedDetailAnimationListener implements Animation.AnimationListener {
    public final MedicationDetailActivity activity;

    public MedDetailAnimationListener(MedicationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        MedicationDetailActivity activity = this.activity;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; nothing in this listener swaps the two
        // views back when the animation ends.
        activity.binding.headerSection.animatedView.setVisibility(0);
        activity.binding.headerSection.staticView.setVisibility(8);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
