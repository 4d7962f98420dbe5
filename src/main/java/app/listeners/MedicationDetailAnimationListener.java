/*
 * Swaps the medication detail layout from its collapsed view to its expanded view as soon as the
 * animation starts, so the expanded content is visible while it animates; the end and repeat
 * callbacks do nothing.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class MedicationDetailAnimationListener implements Animation.AnimationListener {
   public final MedicationDetailActivity activity;

   public MedicationDetailAnimationListener(MedicationDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      MedicationDetailActivity activity = this.activity;
      activity.binding.detailLayout.collapsedView.setVisibility(View.GONE);
      activity.binding.detailLayout.expandedView.setVisibility(View.VISIBLE);
   }
}
