package graphics.shadow;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Paints, path and gradient stops for a shadow derived from one base color.
 */
public final class ShadowRenderer {

    public final Paint clearPaint;
    public final Paint colorPaint;
    public final Paint fillPaint;
    public final Paint fillCopyPaint;


    public int shadowColor;
    public int ambientColor;
    public int spotColor;

    public final Path path = new Path();

    public ShadowRenderer() {
        this.clearPaint = new Paint();
        this.colorPaint = new Paint();
        // setBaseColor only touches colorPaint and the color fields, so it can run before
        // fillPaint is created.
        setBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint's dither flag and fill style as set here; later changes to fillPaint do
        // not reach this copy.
        fillCopyPaint = new Paint(fillPaint);
    }



    /**
     * Derives the shadow colors from the base color with alpha 68, 20 and 0.
     */
    public final void setBaseColor(int color) {
        shadowColor = ColorUtils.setAlphaComponent(color, 68);
        ambientColor = ColorUtils.setAlphaComponent(color, 20);
        spotColor = ColorUtils.setAlphaComponent(color, 0);
        this.colorPaint.setColor(shadowColor);
    }



    // Colors and relative positions of the gradient stops.
    public static final float[] threePositions;
    public static final int[] threeColors;
    public static final float[] fourPositions;
    public static final int[] fourColors;

    static {
        // The color arrays start as zeros; each has the same length as its positions array.
        threeColors = new int[3];
        threePositions = new float[]{0, .5f, 1};
        fourColors = new int[4];
        // The repeated 0 puts two stops at the start, giving a hard edge before the gradient
        // begins.
        fourPositions = new float[]{0, 0, .5f, 1};
    }

}
