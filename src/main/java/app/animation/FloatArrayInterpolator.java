package app.animation;

import android.view.animation.Interpolator;

import app.util.Interpolations;

/**
 * Base class for interpolators that use a table of values placed at equal steps
 * over the [0, 1] input range.
 */
public abstract class FloatArrayInterpolator implements Interpolator {

    /**
     * Entries are placed at equal steps across the input range, so every segment between
     * neighbours has the same width.
     */
    public final float [] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        // we assume equal distribution on the (0,1) interval
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs outside the open interval return exactly 0 or 1, not the table's first or last
        // entry.
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }
        // smallest interval which includes this input
        int lower = Math.min( (int) ((values.length - 1) * input), values.length - 2);
        // Example: five values give step 0.25. Input 0.6 picks lower 2 and fraction (0.6 - 0.5) /
        // 0.25 = 0.4. The min keeps lower + 1 inside the table.
        return Interpolations.interpolate(values[lower + 1],
                values[lower],
                (input - lower * step) / step,
                values[lower]);
    }
}
