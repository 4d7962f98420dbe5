package animation;

import android.animation.TypeEvaluator;

import app.util.Interpolations;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public final class ArgbEvaluator implements TypeEvaluator {
  public static final ArgbEvaluator instance = new ArgbEvaluator();

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    // Both values must be Integer ARGB colors; any other type fails the cast.
    int startInt = (Integer) startValue;
    // The 0xff mask drops sign extension from the arithmetic shift, so 0xFF000000 yields alpha
    // 255, not -1.
    float startA = ((startInt >> 24) & 0xff) / 255.0f;
    float startR = ((startInt >> 16) & 0xff) / 255.0f;
    float startG = ((startInt >> 8) & 0xff) / 255.0f;
    float startB = (startInt & 0xff) / 255.0f;

    int endInt = (Integer) endValue;
    float endA = ((endInt >> 24) & 0xff) / 255.0f;
    float endR = ((endInt >> 16) & 0xff) / 255.0f;
    float endG = ((endInt >> 8) & 0xff) / 255.0f;
    float endB = (endInt & 0xff) / 255.0f;

    // convert from sRGB to linear
    startR = (float) Math.pow(startR, 2.2);
    startG = (float) Math.pow(startG, 2.2);
    startB = (float) Math.pow(startB, 2.2);

    endR = (float) Math.pow(endR, 2.2);
    endG = (float) Math.pow(endG, 2.2);
    endB = (float) Math.pow(endB, 2.2);

    // compute the interpolated color in linear space
    float a = Interpolations.interpolate(endA, startA, fraction, startA);
    float r = Interpolations.interpolate(endR, startR, fraction, startR);
    float g = Interpolations.interpolate(endG, startG, fraction, startG);
    float b = Interpolations.interpolate(endB, startB, fraction, startB);

    // convert back to sRGB in the [0..255] range
    a = a * 255.0f;
    r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
    g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
    b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

    // Each channel rounds to 0..255, so shifting alpha by 24 fills the sign bit without
    // overflowing.
    return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
  }
}
