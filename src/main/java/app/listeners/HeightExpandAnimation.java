/*
 * Grows a view's layout height from zero toward targetHeight as the animation runs, requesting a
 * layout on every frame.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public final class HeightExpandAnimation extends Animation {
   public final int targetHeight;
   public final View view;

   public HeightExpandAnimation(TextView textView, int height) {
      this.view = textView;
      this.targetHeight = height;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      int height;
      // Once finished the view goes back to wrap_content (-2)
      if (interpolatedTime == 1.0F) {
         height = -2;
      } else {
         // The cast truncates: target 200 at interpolatedTime 0.5 gives 100, and at 0.999 gives
         // 199.
         height = (int)(this.targetHeight * interpolatedTime);
      }

      this.view.getLayoutParams().height = height;
      this.view.requestLayout();
   }

   /**
    * True because the view's bounds change during the animation.
    */
   @Override
   public final boolean willChangeBounds() {
      return true;
   }
}
