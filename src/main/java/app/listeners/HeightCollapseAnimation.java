/*
 * Shrinks a view's layout height from a start value toward zero as the animation runs, writing the
 * layout params and requesting a layout on every frame.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public final class HeightCollapseAnimation extends Animation {
   public final int targetHeight;
   public final View view;

   public HeightCollapseAnimation(TextView textView, int height) {
      this.view = textView;
      this.targetHeight = height;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      int startHeight = this.targetHeight;
      View view = this.view;
      int height;
      // On the last frame the height becomes wrap_content (-2) rather than zero.
      if (interpolatedTime == 1.0F) {
         ViewGroup.LayoutParams params = view.getLayoutParams();
         if (interpolatedTime == 1.0F) {
            height = -2;
         } else {
            height = (int)(startHeight * interpolatedTime);
         }

         params.height = height;
      } else {
         // Example: start 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
         view.getLayoutParams().height = startHeight - (int)(startHeight * interpolatedTime);
      }

      view.requestLayout();
   }

   /**
    * Returning true tells the framework the animation alters the view's bounds.
    */
   @Override
   public final boolean willChangeBounds() {
      return true;
   }
}
