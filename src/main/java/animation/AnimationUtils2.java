package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.util.Interpolations;

/**
 * Shared interpolators and interpolation helpers for animations.
 */
public final class AnimationUtils2 {
  /**
   * Shared singletons; the interpolator and evaluator instances are reused by every caller.
   */
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  public static final FastOutSlowInInterpolator argbEvaluator = new FastOutSlowInInterpolator();
  public static final FastOutLinearInInterpolator pathEvaluator = new FastOutLinearInInterpolator();
  public static final LinearOutSlowInInterpolator rectEvaluator = new LinearOutSlowInInterpolator();
  public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

  /**
   * Maps value from the range [amount1, amount2] onto [start, stop], clamping outside the range.
   */
  public static float lerp(float start, float stop, float amount1, float amount2, float value) {
    if (value <= amount1) {
      return start;
    }
    if (value >= amount2) {
      return stop;
    }
    // The value is normalised to a 0..1 fraction first, e.g. amount1 0, amount2 100, value 25
    // gives 0.25.
    return Interpolations.interpolate(stop, start, ((value - amount1) / (amount2 - amount1)), start);
  }

  public static int lerpInt(int a, int b, float t) {
    // Math.round rounds halves up, e.g. a 10, b 20, t 0.25 gives 10 + round(2.5) = 13.
    return a + Math.round(t * (b - a));
  }
}
